/*
 * Lets the user pick an installed, launchable app from a four-column grid in a window 70% of the
 * screen tall and pinned to the bottom. initListener shows a progress dialog and then either hands
 * a cached JSON app list to LoadCachedAppsTask or calls loadInstalledApps, which scans
 * PackageManager on a pool thread, caches names and package names, and posts the result back.
 * showAppList stores the list, fills the grid and dismisses the DialogManager dialog, so it has to
 * run after loading. Search typing and the keyboard action are handled by SearchTextWatcher and
 * SearchEditorActionListener.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.utils.SelectLocalAppDecoration
import common.support.utils.BasePresenter
import common.support.utils.CommonUtils
import common.support.utils.DialogManager
import common.support.utils.HandlerManager
import common.support.utils.LoadCachedAppsTask
import common.support.utils.LocalAppClickListener
import common.support.utils.LogUtil
import common.support.utils.SearchEditorActionListener
import common.support.utils.SearchTextWatcher
import common.support.utils.SelectLocalAppPresenter
import common.support.utils.SelectLocalAppView
import common.support.utils.StringDecoder
import common.support.utils.ThreadPoolManager
import common.support.utils.WallCheckPermissionDialog
import common.support.utils.WallCheckPermissionListener

class SelectLocalAppAct : BaseActivity<BasePresenter>(), SelectLocalAppView {
    /**
     * Last list given to showAppList; stays null until the first load has been shown.
     */
    var appList: List<BaseItemBean>? = null

    override fun createPresenter(): BasePresenter {
        return SelectLocalAppPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_local_app
    }

    override fun initData() {
        this.findViewById<View>(R.id.act_select_local_top_arrow_view).setOnClickListener {
            this.finish()
        }
    }

    override fun initListener() {
        // The dialog opens before any loading starts, so the grid only appears once a list is
        // ready.
        this.showDialog(StringDecoder.decode(""), false)
        val packageManager = this.packageManager
        val cachedJson = CommonUtils.getCache(StringDecoder.decode(""), "")
        LogUtil.i(StringDecoder.decode("") + cachedJson)
        // A missing cache entry comes back as the default, and an empty result falls through to a
        // full package scan.
        if (TextUtils.isEmpty(cachedJson)) {
            this.loadInstalledApps(packageManager)
            return
        }

        // A null bean, a null iconImg or an empty iconImg all reach the full scan on the last
        // line.
        val bean = CommonUtils.fromJson(cachedJson, IconDetailItemBean::class.java)
        if (bean?.iconImg != null) {
            val iconImg = bean.iconImg

            if (!iconImg.isEmpty()) {
                // Cached entries carry only a name and a package name, so the task also gets the
                // PackageManager along with the bean.
                ThreadPoolManager.Holder.instance.execute(LoadCachedAppsTask(this, bean, packageManager))
                return
            }
        }
        this.loadInstalledApps(packageManager)
    }

    override fun initView() {
        run {
            val window = this.window
            val attributes = window.attributes
            // For example, a screen height of 2000 px gives a window 1400 px tall.
            attributes.height = (CommonUtils.getScreenHeight(this) * 0.7).toInt()
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
        this.findViewById<EditText>(R.id.act_select_local_et)
            .setOnEditorActionListener(SearchEditorActionListener(this))
        this.findViewById<EditText>(R.id.act_select_local_et).addTextChangedListener(SearchTextWatcher(this))
    }

    /**
     * Builds two lists: one for display with encoded icons, and a cache copy with no icon resource
     * set.
     */
    fun loadInstalledApps(packageManager: PackageManager) {
        ThreadPoolManager.Holder.instance.execute(Runnable {
            // Flag 0 requests no extra package details.
            val installedPackages = packageManager.getInstalledPackages(0)
            val list = ArrayList<IconDetailItemBean.IconImgDetailBean>()
            LogUtil.i(StringDecoder.decode("") + installedPackages.size)
            val bean = IconDetailItemBean()
            bean.iconImg = ArrayList()
            for (info in installedPackages) {
                // A package that throws is logged and skipped, and the scan goes on with the next
                // one.
                try {
                    val appBean = IconDetailItemBean.IconImgDetailBean()
                    appBean.name = info.applicationInfo.loadLabel(packageManager).toString()
                    appBean.packageName = info.packageName
                    appBean.resource = CommonUtils.encodeDrawable(info.applicationInfo.loadIcon(packageManager))
                    // Only apps that can be launched are listed and cached
                    if (packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                        list.add(appBean)
                        val cachedBean = IconDetailItemBean.IconImgDetailBean()
                        cachedBean.name = info.applicationInfo.loadLabel(packageManager).toString()
                        cachedBean.packageName = info.packageName
                        bean.iconImg.add(cachedBean)

                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.i(StringDecoder.decode("") + e.message)
                }

            }
            val json = this@SelectLocalAppAct.toJson(bean)
            // The lifetime argument is 60 * 60 * 1 = 3600; its unit is set by
            // CommonUtils.putCache.
            CommonUtils.putCache(StringDecoder.decode(""), json, 60 * 60 * 1L)
            // Views are touched only inside this posted Runnable, never on the pool thread.
            HandlerManager.Holder.instance.handler.post(Runnable {
                this@SelectLocalAppAct.showAppList(list, StringDecoder.decode(""))
                // Because && short-circuits, isFirstTime is reached only when 5 or fewer apps were
                // found and the activity is still open; for example, 3 apps on a first visit opens
                // the permission dialog.
                if (list.size <= 5 && !this@SelectLocalAppAct.isFinishing && CommonUtils.isFirstTime(StringDecoder.decode(""))) {
                    val listener = WallCheckPermissionListener()
                    val dialog = WallCheckPermissionDialog(this@SelectLocalAppAct)
                    dialog.listener = listener
                    dialog.show()
                }
            })

        })


    }

    fun toJson(bean: IconDetailItemBean): String {
        return CommonUtils.toJson(bean)
    }


    /**
     * The label goes only into the log line.
     */
    fun showAppList(apps: List<BaseItemBean>, label: String) {


        this@SelectLocalAppAct.appList = apps
        LogUtil.i(StringDecoder.decode("") + apps.size + StringDecoder.decode("") + label)
        // With 10 or fewer apps, a cache entry is overwritten with a lifetime argument of 1.
        if (apps.size <= 10) {
            CommonUtils.putCache(
                StringDecoder.decode(""), "",
                1L
            )

        }
        // The 4 matches the GridLayoutManager span count below.
        val adapter = SelectLocalAppListAdapter(apps, 4)
        adapter.listener = LocalAppClickListener(this@SelectLocalAppAct)
        // Shows the full-list grid and hides the search-result grid.
        this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
            .visibility = View.VISIBLE
        this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_result_rlv)
            .visibility = View.GONE
        // The guard stops repeated calls from stacking one more decoration on each load.
        if (this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
                .itemDecorationCount < 1
        ) {
            this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
                .addItemDecoration(SelectLocalAppDecoration())
        }
        this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
            .layoutManager = GridLayoutManager(this@SelectLocalAppAct, 4)
        this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
            .adapter = adapter
        // Closing the dialog here ends the loading state that initListener started.
        DialogManager.DialogHolder.instance.dismiss()


    }
}
