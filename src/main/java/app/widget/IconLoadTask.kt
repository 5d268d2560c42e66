/*
 * Runnable that looks up each icon entry's app by package name and stores a bitmap of its launcher
 * icon on the entry. It then posts the filled list to the activity on the app's main handler.
 */
package app.widget

import android.content.pm.PackageManager
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct

/**
 * Loads the launcher icon of every entry and then shows the list on the main thread.
 */
class IconLoadTask(
    private val activity: SelectLocalAppAct,
    private val iconBean: IconDetailItemBean,
    private val packageManager: PackageManager
) : Runnable {

    override fun run() {
        // Any failure stops the loop, for example a package that is not installed
        // (PackageManager.NameNotFoundException); the activity then loads the installed apps
        // instead of showing a partial list.
        try {
            for (item in iconBean.iconImg) {
                val packageInfo = packageManager.getPackageInfo(item.packageName, 0)
                val icon = packageInfo.applicationInfo.loadIcon(packageManager)
                // The bitmap is stored on the entry itself, so the list handed to the activity
                // carries it.
                item.resource = AppUtils.drawableToBitmap(icon)
            }
            AppContext.Holder.instance.handler.post(Runnable {
                activity.showAppList(iconBean.iconImg, StringHelper.decode(""))
            })
        } catch (e: Exception) {
            AppUtils.logError(StringHelper.decode(""), "")
            activity.loadInstalledApps(packageManager)
        }
    }
}
