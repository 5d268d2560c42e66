/*
 * Run as a Runnable, it asks the PackageManager for each cached entry's app icon, stores it as a
 * bitmap and posts showAppList to the main handler. If any lookup or conversion throws, it falls
 * back to the activity's full scan of installed apps.
 */
package app.widget;

import android.content.pm.PackageManager;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.WallPaperSettingAppAct;

// Reloads the icons of the cached app list of the wallpaper-app chooser.
public class IconImageLoader implements Runnable {
    public final WallPaperSettingAppAct activity;
    public final IconDetailItemBean bean;
    public final PackageManager pm;

    public IconImageLoader(WallPaperSettingAppAct activity, IconDetailItemBean bean, PackageManager pm) {
        this.activity = activity;
        this.bean = bean;
        this.pm = pm;
    }

    @Override
    public void run() {
        try {
            for (IconDetailItemBean.IconImgDetailBean item : bean.getIconImg()) {
                item.setResource(AppUtils.drawableToBitmap(pm.getApplicationIcon(item.getPackageName())));
            }
            AppContext2.getInstance().handler.post(() ->
                    WallPaperSettingAppAct.showAppList(activity, bean.getIconImg(), StringHelper.text("")));
        } catch (Exception e) {
            // One missing package, such as an uninstalled app, drops the cached list in favour of
            // a rescan; entries already updated keep their new bitmaps.
            activity.loadInstalledApps(pm);
        }
    }
}
