/*
 * Screen where the user picks icons and wallpapers from one IconDetailItemBean passed in the
 * launching intent, then saves or applies them. The IconSetPresenter holds that bean as the shared
 * state: initListener stores it there, and both the save path and the count label read it back
 * from the presenter. The icon view and the wallpaper view send their events through the companion
 * helpers, and selectTab shows only one of the two views at a time. Saving below Android O only
 * shows a tips dialog. On O and later it may first ask for a permission, then gathers the selected
 * icons and hands them to an IconShareDialog with a save callback.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.ui.dialog.SetStaticWallView
import com.dl.zuimei.desk.icon.ui.view.IconSetView
import com.dl.zuimei.desk.icon.ui.view.WallPaperSetView
import app.widget.AppUtils
import app.widget.CommonTipsDialog
import app.widget.ConfirmDialog
import app.widget.EmptyTipsListener
import app.widget.InstallConfirmListener
import app.widget.IconSaveListener
import app.widget.IconSetContract
import app.widget.IconSetPresenter
import app.widget.IconShareDialog
import app.widget.NetworkUtils
import app.widget.Presenter
import app.widget.SdkHelper
import app.widget.StringHelper
import app.widget.ToastHelper
import app.widget.WallPaperSetListener

class IconSetActivity : BaseActivity<Presenter<*>>(), IconSetContract, View.OnClickListener {

    companion object {

        /**
         * Lets code that holds only the activity start saving the selected icons, skipping the SDK
         * and permission checks in requestSaveIcon.
         */
        fun triggerSave(activity: IconSetActivity) {
            activity.saveSelectedIcons()
        }

        /**
         * Reuses the wallpaper set view already in the layout by making it visible. It then gives
         * that view a listener bound to the chosen wallpaper, and each call replaces the previous
         * listener.
         */
        private fun showWallPaperSetDialog(activity: IconSetActivity, wallDetail: IconDetailItemBean.WallPaperDetailBean) {
            val setDialog = activity.findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view)
            setDialog.visibility = View.VISIBLE
            setDialog.listener = WallPaperSetListener(activity, wallDetail)
        }

        private fun requestSaveIcon(activity: IconSetActivity) {
            // A missing presenter and a missing detail both end in the same error toast.
            val detail = (activity.presenter as IconSetPresenter?)?.iconDetail
            if (detail == null) {
                ToastHelper.showErrorToast(StringHelper.decode(""))
                return
            }
            // Returns before any dialog is built for an activity that is already finishing.
            if (activity.isFinishing) {
                return
            }
            // Below Android O (API 26) only an information dialog appears and nothing is saved.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                CommonTipsDialog.showTips(activity, StringHelper.decode(""),
                        StringHelper.decode(""), EmptyTipsListener())
            } else {
                // On O and later the save starts at once only when no permission is needed;
                // otherwise a confirm dialog wired to InstallConfirmListener is shown.
                val needPermission = AppUtils.needsPermission(StringHelper.decode(""))
                if (needPermission) {
                    ConfirmDialog.show(activity, InstallConfirmListener(activity))
                } else {
                    activity.saveSelectedIcons()
                }
            }
        }

    }

    /**
     * Builds a tips dialog whose confirm button starts an activity from a decoded action and
     * category; the cancel button does nothing.
     */
    override fun showSettingsDialog() {
        if (isFinishing) {
            return
        }
        val title = StringHelper.decode("")
        val content = StringHelper.decode("")
        val cancelText = StringHelper.decode("")
        val confirmText = StringHelper.decode("")
        val listener = object : CommonTipsDialog.TipsListener {
            override fun onLeftClick() {}

            override fun onRightClick() {
                val intent = Intent(StringHelper.decode(""))
                intent.addCategory(StringHelper.decode(""))
                this@IconSetActivity.startActivity(intent)
            }
        }
        val dialog = CommonTipsDialog(this)
        // Touching outside the dialog does not close it, so the user answers through its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.titleText.text = title
        dialog.contentText.text = content
        dialog.updateButtons(cancelText, confirmText, false)
        dialog.listener = listener
        dialog.show()
    }

    override fun createPresenter(): Presenter<*> {
        return IconSetPresenter(this)
    }

    @SuppressLint("")
    override fun initListener() {
        // Stores the serialized detail from the intent in the presenter, so later saves and the
        // count label read that same object.
        val iconPresenter = presenter as IconSetPresenter?
        iconPresenter?.iconDetail = intent?.getSerializableExtra(StringHelper.decode("")) as IconDetailItemBean
        val iconDetail = iconPresenter?.iconDetail

        // Both views are bound to the same bean, and only when it is present.
        if (iconDetail != null) {
            val iconSetView = findViewById<IconSetView>(R.id.act_icon_set_icon_view)
            iconSetView.bind(iconDetail, object : IconSetView.InstallListener {
                override fun onInstall() {
                    requestSaveIcon(this@IconSetActivity)
                }
            })

            val wallPaperSetView = findViewById<WallPaperSetView>(R.id.act_icon_set_wall_paper_view)
            wallPaperSetView.bind(iconDetail, object : WallPaperSetView.WallPaperSelectListener {
                override fun onWallPaperSelected(detail: IconDetailItemBean.WallPaperDetailBean) {
                    showWallPaperSetDialog(this@IconSetActivity, detail)
                }
            })
        }
        // Joins decoded text with the icon count and the wallpaper count. For 12 icons and 5
        // wallpapers the label reads prefix + "12" + middle + "5"; a missing list shows as "null".
        findViewById<TextView>(R.id.act_icon_set_number).text = StringHelper.decode("") + iconPresenter?.iconDetail?.iconImg?.size + StringHelper.decode("") + iconPresenter?.iconDetail?.wallPapers?.size
    }

    override fun initView() {
        val toolBarName = findViewById<TextView>(R.id.view_common_title_bar_tv)
        toolBarName.text = StringHelper.decode("")
    }

    override fun initData() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<View>(R.id.act_icon_set_bat_icon).setOnClickListener(this)
        findViewById<View>(R.id.act_icon_set_bat_wall).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_icon_set
    }

    /**
     * The back icon finishes the screen at once. The icon bar maps to tab 1 and the wallpaper bar
     * to tab 2; any other view is ignored.
     */
    override fun onClick(v: View?) {
        val tag: Int
        when (v?.id) {
            R.id.view_common_title_bar_iv -> {
                this@IconSetActivity.finish()
                return
            }
            R.id.act_icon_set_bat_icon -> {
                tag = 1
            }
            R.id.act_icon_set_bat_wall -> {
                tag = 2
            }
            else -> return
        }
        selectTab(tag)
    }

    /**
     * Clears both bars and hides both views first, then highlights and shows only the one for the
     * index. For example, selectTab(2) leaves only the wallpaper view visible; an index other than
     * 1 or 2 leaves everything hidden.
     */
    fun selectTab(index: Int) {
        var barView = findViewById<View>(R.id.act_icon_set_bat_icon)
        var numberView = findViewById<TextView>(R.id.act_icon_set_bat_icon_number)
        setBarSelected(barView, numberView, false)
        //unselect
        barView = findViewById<View>(R.id.act_icon_set_bat_wall)
        numberView = findViewById<TextView>(R.id.act_icon_set_bat_wall_number)
        setBarSelected(barView, numberView, false)

        findViewById<View>(R.id.act_icon_set_wall_paper_view).visibility = View.GONE
        findViewById<View>(R.id.act_icon_set_icon_view).visibility = View.GONE

        when (index) {
            1 -> {
                barView = findViewById<View>(R.id.act_icon_set_bat_icon)
                numberView = findViewById<TextView>(R.id.act_icon_set_bat_icon_number)
                setBarSelected(barView, numberView, true)

                findViewById<View>(R.id.act_icon_set_icon_view).visibility = View.VISIBLE
            }
            2 -> {
                barView = findViewById<View>(R.id.act_icon_set_bat_wall)
                numberView = findViewById<TextView>(R.id.act_icon_set_bat_wall_number)
                setBarSelected(barView, numberView, true)

                findViewById<View>(R.id.act_icon_set_wall_paper_view).visibility = View.VISIBLE
            }
        }//选中tag
    }


    /**
     * A selected bar gets the highlight background and the selected number badge; an unselected
     * bar loses its background and gets the plain badge.
     */
    fun setBarSelected(barView: View, number: TextView, select: Boolean) {
        val numberBg: Int
        if (select) {
            barView.setBackgroundResource(R.drawable.shape_icon_set_bar_select)
            numberBg = R.drawable.shape_icon_set_bar_number_select
        } else {
            barView.background = null
            numberBg = R.drawable.shape_icon_set_bar_number_unselect
        }
        number.setBackgroundResource(numberBg)
    }

    /**
     * Collects the icons whose isSelect() is true, keeping the order of the bean's list; if none
     * are selected, it shows an error toast and stops.
     */
    fun saveSelectedIcons() {
        val iconPresenter = presenter as IconSetPresenter?
        val iconDetailItemBean = iconPresenter?.iconDetail
        val imgList = ArrayList<IconDetailItemBean.IconImgDetailBean>()
        iconDetailItemBean?.iconImg?.forEach {
            if (it.isSelect()) {
                imgList.add(it)
            }
        }
        if (imgList.isEmpty()) {
            ToastHelper.showErrorToast(StringHelper.decode(""))
            return
        }

        // The loading dialog appears only while the network is connected. The share dialog gets
        // the selected icons either way, with an IconSaveListener on the presenter as its
        // callback.
        if (iconPresenter != null) {
            if (NetworkUtils.isConnected()) {
                SdkHelper.showLoadingDialog(iconPresenter.getActivity(), StringHelper.decode(""))
            }
            val dialog = IconShareDialog()
            dialog.setIcons(imgList)
            dialog.callback = IconSaveListener(iconPresenter)
        }
    }
}
