/*
 * Shows a bottom-anchored window that lists launchable apps in a four-column grid. initListener
 * shows a loading dialog, then reads cached JSON. If the cache parses and has a non-empty iconImg
 * list, it is handed to IconImageLoader. Otherwise loadInstalledApps scans packages on
 * Dispatcher2, caches names and package names with an expiry, and posts showAppList to the main
 * handler. showAppList binds the adapter and dismisses the loading dialog.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.AppClickListener
import app.widget.AppContext2
import app.widget.AppListPresenter
import app.widget.AppListView
import app.widget.AppUtils
import app.widget.Dispatcher2
import app.widget.IconImageLoader
import app.widget.LoadingDialogManager
import app.widget.Logger3
import app.widget.Presenter
import app.widget.StringHelper
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.utils.SelectLocalAppDecoration

/**
 * 认领壁纸的应用
 */
class WallPaperSettingAppAct: BaseActivity<Presenter<*>>(), AppListView {

    override fun createPresenter(): Presenter<*> {
        // The activity itself is passed in as the AppListView.
        return AppListPresenter(this)
    }

    override fun initListener() {
        LoadingDialogManager.Holder.INSTANCE.showDelayed(getActivity(), false, "")
        val pm = packageManager
        val cacheKey: String = StringHelper.text("")
        val cachedJson = AppUtils.getString(cacheKey, "")
        Logger3.d("${StringHelper.text("")}${cachedJson}")
        // A missing or empty cached string goes straight to a full package scan.
        if (!TextUtils.isEmpty(cachedJson)) {
            val cached = cachedJson?.let {
                AppUtils.fromJson(
                    it,
                    IconDetailItemBean::class.java
                )
            }
            // The cache is used only when it parses to a bean whose iconImg list has entries;
            // anything else falls back to a rescan.
            if (cached !==null && cached.iconImg !== null && cached.iconImg.isNotEmpty()){
                //用本地读取的缓存
                Dispatcher2.getInstance().execute(IconImageLoader(this, cached, pm))
            }else{
                loadInstalledApps(pm)
            }
        }else{
            //没有缓存时读取已安装的app
            loadInstalledApps(pm)
        }
    }


    /**
     * 读取已安装的app列表
     */
    fun loadInstalledApps(pm: PackageManager) {
        // Package queries and icon decoding run on the Dispatcher2 executor, and the UI work is
        // posted back to the main handler afterwards.
        Dispatcher2.getInstance().execute(Runnable {
            val packages: List<PackageInfo> = pm.getInstalledPackages(0)
            val list: MutableList<IconDetailItemBean.IconImgDetailBean> = ArrayList()
            Logger3.d(StringHelper.text("") + packages.size)
            val bean = IconDetailItemBean()
            bean.setIconImg(java.util.ArrayList())
            // Each package yields two beans: one with the icon bitmap for the shown list, and one
            // with only the name and package for the cached JSON. Both are kept only if the
            // package has a launch intent, so 120 installed packages with 40 launchable give 40
            // items in each.
            for (packageInfo in packages) {
                try {
                    val imgData =
                        IconDetailItemBean.IconImgDetailBean()
                    imgData.name =
                        packageInfo.applicationInfo.loadLabel(pm).toString()
                    imgData.packageName = packageInfo.packageName
                    imgData.resource =
                        AppUtils.drawableToBitmap(packageInfo.applicationInfo.loadIcon(pm))
                    val intent = pm.getLaunchIntentForPackage(packageInfo.packageName)
                    if (intent != null) {
                        list.add(imgData)
                        val imgAppData =
                            IconDetailItemBean.IconImgDetailBean()
                        imgAppData.name =
                            packageInfo.applicationInfo.loadLabel(pm).toString()
                        imgAppData.packageName = packageInfo.packageName
                        bean.getIconImg().add(imgAppData)
                    }
                } catch (e: java.lang.Exception) {
                    Logger3.d(StringHelper.text("") + e.message)
                }
            }
            //存缓存
            val json = AppUtils.toJson(bean)
            AppUtils.saveWithExpiry(StringHelper.text(""), json, 300L)
            // RecyclerView setup must happen on the main thread, hence the post.
            AppContext2.getInstance().handler.post {
                showAppList(this@WallPaperSettingAppAct, list, StringHelper.text(""))
            }
        })
    }

    companion object{

        @JvmStatic
        fun showAppList(activity: WallPaperSettingAppAct, list: MutableList<IconDetailItemBean.IconImgDetailBean>, label: String) {
            Logger3.d("${StringHelper.text("")}${list.size}${StringHelper.text("")}${label}")
            // The list is copied into an ArrayList of the base type the adapter takes. The 4
            // should match the GridLayoutManager span below.
            val adapter =
                SelectLocalAppListAdapter(ArrayList<BaseItemBean>(list), 4)
            adapter.listener = AppClickListener(activity)//适配器的监听事件
            //还没有分割线时才添加
            if (activity.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).itemDecorationCount < 1) {
                activity.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
                    .addItemDecoration(SelectLocalAppDecoration())
            }
            //设置属性
            activity.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).layoutManager =
                (GridLayoutManager(activity, 4))
            //设置数据
            activity.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).adapter = (adapter)

            LoadingDialogManager.Holder.INSTANCE.dismissDelayed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_local_app
    }

    override fun initView() {
        //获取窗口对象
        val dialogWindow: Window = window
        //获取布局属性
        val attributes = dialogWindow.attributes
        //高度
        attributes.height = (AppUtils.getScreenHeight(this) * 0.6).toInt()
        //位置
        attributes.gravity = Gravity.BOTTOM
        //设置属性
        dialogWindow.attributes = attributes
    }
}
