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
        this.showDialog(StringDecoder.decode(""), false)
        val packageManager = this.packageManager
        val b = CommonUtils.getCache(StringDecoder.decode(""), "")
        LogUtil.i(StringDecoder.decode("") + b)
        if (TextUtils.isEmpty(b)) {
            this.loadInstalledApps(packageManager)
            return
        }

        val bean = CommonUtils.fromJson(b, IconDetailItemBean::class.java)
        if (bean?.iconImg != null) {
            val iconImg = bean.iconImg

            if (!iconImg.isEmpty()) {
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
            attributes.height = (CommonUtils.getScreenHeight(this) * 0.7).toInt()
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
        this.findViewById<EditText>(R.id.act_select_local_et)
            .setOnEditorActionListener(SearchEditorActionListener(this))
        this.findViewById<EditText>(R.id.act_select_local_et).addTextChangedListener(SearchTextWatcher(this))
    }

    fun loadInstalledApps(b: PackageManager) {
        ThreadPoolManager.Holder.instance.execute(Runnable {
            val installedPackages = b.getInstalledPackages(0)
            val list = ArrayList<IconDetailItemBean.IconImgDetailBean>()
            LogUtil.i(StringDecoder.decode("") + installedPackages.size)
            val bean = IconDetailItemBean()
            bean.iconImg = ArrayList()
            for (info in installedPackages) {
                try {
                    val bean1 = IconDetailItemBean.IconImgDetailBean()
                    bean1.name = info.applicationInfo.loadLabel(b).toString()
                    bean1.packageName = info.packageName
                    bean1.resource = CommonUtils.encodeDrawable(info.applicationInfo.loadIcon(b))
                    // Only apps that can be launched are listed and cached
                    if (b.getLaunchIntentForPackage(info.packageName) != null) {
                        list.add(bean1)
                        val bean2 = IconDetailItemBean.IconImgDetailBean()
                        bean2.name = info.applicationInfo.loadLabel(b).toString()
                        bean2.packageName = info.packageName
                        bean.iconImg.add(bean2)

                    }
                } catch (e2: java.lang.Exception) {
                    LogUtil.i(StringDecoder.decode("") + e2.message)
                }

            }
            val json = this@SelectLocalAppAct.toJson(bean)
            CommonUtils.putCache(StringDecoder.decode(""), json, 60 * 60 * 1L)
            HandlerManager.Holder.instance.handler.post(Runnable {
                this@SelectLocalAppAct.showAppList(list, StringDecoder.decode(""))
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


    fun showAppList(e: List<BaseItemBean>, s: String) {


        this@SelectLocalAppAct.appList = e
        LogUtil.i(StringDecoder.decode("") + e.size + StringDecoder.decode("") + s)
        if (e.size <= 10) {
            CommonUtils.putCache(
                StringDecoder.decode(""), "",
                1L
            )

        }
        val adapter = SelectLocalAppListAdapter(e, 4)
        adapter.listener = LocalAppClickListener(this@SelectLocalAppAct)
        this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)
            .visibility = View.VISIBLE
        this@SelectLocalAppAct.findViewById<RecyclerView>(R.id.act_select_local_app_result_rlv)
            .visibility = View.GONE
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
        DialogManager.DialogHolder.instance.dismiss()


    }
}
