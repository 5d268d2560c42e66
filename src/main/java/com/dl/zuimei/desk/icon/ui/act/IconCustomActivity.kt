/*
 * Lets the user build a list of custom icon rows, each pairing an app name and package with an
 * image, and then install or share them. The adapter holds the rows, and its selectedIndex (-1 for
 * none) marks the row that is waiting for a result. Two paths fill that row: the IconPickerHub
 * callback supplies the app name, package and preview, and onActivityResult supplies a gallery
 * image as a rounded bitmap. The permission result for request 123 opens the picker with request
 * 12345, which onActivityResult then handles. The install click collects only the complete rows
 * and hands them to an IconCustomTask or an IconShareDialog.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.IconCustomAddAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.IconCustomAddInfoBean
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.utils.IconCustomDecoration

import app.widget.AbstractCallback
import app.widget.AppUtils
import app.widget.ConfirmDialog
import app.widget.CustomView
import app.widget.DialogListener
import app.widget.IconCustomPresenter
import app.widget.IconCustomTask
import app.widget.IconPickerHub
import app.widget.IconShareDialog
import app.widget.LogSwitch
import app.widget.Logger3
import app.widget.NetworkUtils
import app.widget.PermissionHolder
import app.widget.Presenter
import app.widget.ReceiverUtils
import app.widget.SdkHelper
import app.widget.StringHelper
import app.widget.ToastHelper

/**
 * 自定义桌面
 */
class IconCustomActivity : BaseActivity<Presenter<*>>(), CustomView, View.OnClickListener {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException, so the
     * picker callback and the click handlers depend on initView having run.
     */
    lateinit var adapter: IconCustomAddAdapter

    override fun createPresenter(): Presenter<*> {
        return IconCustomPresenter(this)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_icon_custom

    /**
     * Routes every clickable view to this activity's onClick and subscribes the app-picker
     * callback that fills the selected row.
     */
    override fun initData() {

        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)

        findViewById<TextView>(R.id.act_icon_custom_install).setOnClickListener(this)

        //添加 按钮
        findViewById<RelativeLayout>(R.id.act_icon_custom_icon_add_btn_root).setOnClickListener(this)

        findViewById<TextView>(R.id.act_icon_custom_icon_add_fail_tip).setOnClickListener(this)

        findViewById<TextView>(R.id.act_custom_theme_jiaocheng).setOnClickListener(this)

        val cb = object : AbstractCallback<Any?>(StringHelper.decode("")){
            override fun onResult(t: Any?) {
                // A null result is ignored, but a non-null result of another type throws
                // ClassCastException here.
                val imgDetailBean = t as IconDetailItemBean.IconImgDetailBean?

                if(null != imgDetailBean){

                    Logger3.debug(StringHelper.decode("") + imgDetailBean)

                    //更新数据
                    val resourceImg = imgDetailBean.resource
                    val packageName = imgDetailBean.packageName
                    val name = imgDetailBean.name
                    Logger3.info(StringHelper.decode("") + adapter.selectedIndex + StringHelper.decode("") + name)

                    // The resource goes into preImg, not currentImg, so picking an app alone does
                    // not give the row the image that install requires. Resetting the index to -1
                    // keeps a later result from overwriting the same row.
                    if(adapter.selectedIndex != -1){
                        val item = adapter.data[adapter.selectedIndex] as IconCustomAddInfoBean
                        item.currentAppName = name
                        item.packageName = packageName
                        item.preImg = resourceImg
                        item.preAppName = name
                        adapter.notifyItemChanged(adapter.selectedIndex)
                        adapter.selectedIndex = -1
                    }
                }
            }
        }
        IconPickerHub.Holder.instance.subscribe(cb)
    }

    override fun initView() {
        // The list starts with one empty row, so the user sees an entry without tapping add.
        val addRlvDataList = ArrayList<BaseItemBean>()
        addRlvDataList.add(IconCustomAddInfoBean())
        this.adapter = IconCustomAddAdapter(addRlvDataList)
        val act_icon_custom_icon_rlv = findViewById<RecyclerView>(R.id.act_icon_custom_icon_rlv)

        // Prevents a second IconCustomDecoration from stacking spacing if initView runs again on
        // the same RecyclerView.
        if( act_icon_custom_icon_rlv.itemDecorationCount < 1){
            findViewById<RecyclerView>(R.id.act_icon_custom_icon_rlv).addItemDecoration(IconCustomDecoration())
        }

        findViewById<RecyclerView>(R.id.act_icon_custom_icon_rlv).adapter = adapter

        findViewById<RecyclerView>(R.id.act_icon_custom_icon_rlv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val actIconCustomIconAddFailTip = findViewById<TextView>(R.id.act_icon_custom_icon_add_fail_tip)
        underlineText(actIconCustomIconAddFailTip)

        val actCustomThemeJiaocheng = findViewById<TextView>(R.id.act_custom_theme_jiaocheng)
        underlineText(actCustomThemeJiaocheng)
    }

    /**
     * Sets the bar title and requests an interstitial ad, passing 30L to AppUtils.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.view_common_title_bar_tv).text = StringHelper.decode("")

        AppUtils.showInterstitialAd(StringHelper.decode(""), 30L)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.view_common_title_bar_iv) {

            this@IconCustomActivity.finish()

        } else if (v?.id == R.id.act_icon_custom_icon_add_btn_root) {
            // Appends a blank row; notifyDataSetChanged rebinds the whole list rather than only
            // the new position.
            adapter.data.add(IconCustomAddInfoBean())
            adapter.notifyDataSetChanged()

        } else if (v?.id == R.id.act_custom_theme_jiaocheng) {
            //跳转主题安装教程

            WebViewActivity.start(this@IconCustomActivity, StringHelper.decode(""), StringHelper.decode(""));

        } else if (v?.id == R.id.act_icon_custom_icon_add_fail_tip) {

            // The dialog shows only a confirm button, and its listener returns true without doing
            // anything else.
            val dialogListener = IconCustomDialogListener()
            val confirmDialog = ConfirmDialog(this)
            confirmDialog.cancelView.visibility = View.GONE
            confirmDialog.dialogListener = dialogListener
            confirmDialog.show()

        } else if (v?.id == R.id.act_icon_custom_install) {

            val currentData: ArrayList<IconDetailItemBean.IconImgDetailBean> = ArrayList()

            val data = adapter.data
            if (data.isEmpty()) {

                ToastHelper.show(StringHelper.decode(""))

                return
            }

            // The flow stops with a message before any rows are checked when LogSwitch reports it
            // is disabled.
            if ( ! LogSwitch.isEnabled()) {
                ReceiverUtils.instance.showMessage(StringHelper.decode(""))
                return
            }

            val availableData:List<BaseItemBean> =  data as List<BaseItemBean>

            for (item in availableData) {

                val adapterDataItem = item as IconCustomAddInfoBean

                val newIconBean = IconDetailItemBean.IconImgDetailBean()

                // A row is collected only when it has a name, a rounded image and a package. For
                // example, with three rows where one has no gallery image, two entries are
                // collected.
                if(TextUtils.isEmpty(adapterDataItem.currentAppName) || null == adapterDataItem.currentImg || TextUtils.isEmpty(adapterDataItem.packageName)){

                }else{
                    newIconBean.name = adapterDataItem.currentAppName
                    // The image sent is currentImg, the rounded bitmap from onActivityResult, not
                    // the preview from the picker.
                    newIconBean.resource = adapterDataItem.currentImg
                    newIconBean.packageName = adapterDataItem.packageName
                    currentData.add(newIconBean)
                }
            }

            if(currentData.isEmpty()){
                ToastHelper.show(StringHelper.decode(""))

                return
            }

            // This check decides between confirming an IconCustomTask directly and preparing the
            // share dialog with the same collected entries.
            val enabled = AppUtils.isEnabled(StringHelper.decode(""))

            if(enabled){

                ConfirmDialog.confirm(this@IconCustomActivity, IconCustomTask(this@IconCustomActivity, currentData))


            }else{



                // The loading dialog appears only when the network is available; otherwise the
                // share dialog is prepared without it.
                if(NetworkUtils.isAvailable()){
                    SdkHelper.showLoadingDialog(getActivity(), StringHelper.decode(""))
                }

                val shareDialog = IconShareDialog()

                shareDialog.setData(currentData)

                shareDialog.listener = DialogListener()
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 12345 is the one passed to pickImage in onRequestPermissionsResult.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                var imagePath: String? = null

                if (data != null) {
                    imagePath = AppUtils.getPathFromUri(applicationContext, data.data)
                }

                if (TextUtils.isEmpty(imagePath)) {
                    ToastHelper.show(StringHelper.decode(""))
                    return
                }

                val options = BitmapFactory.Options()
                // Decodes at a quarter of each side; for example, a 4000x3000 photo becomes
                // 1000x750.
                options.inSampleSize = 4
                val bitmap = BitmapFactory.decodeFile(imagePath, options)
                if (bitmap == null) {
                    ToastHelper.show(StringHelper.decode(""))
                    return
                }

                val width = bitmap.width
                val height = bitmap.height

                // Each side is clamped to 256 on its own, so the aspect ratio is not kept:
                // 1000x750 becomes 256x256, while 200x300 becomes 200x256.
                val newBitmap = Bitmap.createScaledBitmap(bitmap, if (width > 256) 256 else width, if (height > 256) 256 else height, true)

                // A 16dp radius in pixels, so the corner size depends on screen density, not on
                // the 256px bitmap.
                val cornerRadius = AppUtils.dpToPx(this, 16.0f).toFloat()

                //输出图像
                val output = Bitmap.createBitmap(newBitmap.width,  newBitmap.height, Bitmap.Config.ARGB_8888);
                //画板
                val canvas = Canvas(output)
                val paint = Paint()
                val rect = Rect(0, 0, newBitmap.width, newBitmap.height)
                val rectF = RectF(rect)
                //抗锯齿
                paint.isAntiAlias = true
                //背景颜色
                canvas.drawARGB(0, 0, 0, 0)
                //画圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
                // With SRC_IN, the bitmap is kept only where the rounded rectangle was painted, so
                // the corners stay transparent.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                //画图片
                canvas.drawBitmap(newBitmap, rect, rect, paint)

                //更新数据
                if(adapter.selectedIndex != -1){
                    // Only the gallery path sets currentImg, which install requires; without a
                    // selected row, the decoded image is dropped.
                    val item = adapter.data[adapter.selectedIndex] as IconCustomAddInfoBean
                    item.currentImg = output
                    adapter.notifyItemChanged(adapter.selectedIndex)
                    adapter.selectedIndex = -1
                }
            }
        }
    }

    /**
     * Permission is re-checked with ContextCompat instead of reading grantResults. When it is
     * granted, the image picker opens from PermissionHolder's host with request 12345.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 123) {
            val isGranted = (ContextCompat.checkSelfPermission(getActivity(),
                    StringHelper.decode("")) == PackageManager.PERMISSION_GRANTED)

            if (isGranted) {

                //确保列表已初始化
                val adapter1 = adapter

                AppUtils.pickImage(PermissionHolder.Holder.instance.host, 12345)
            }
        }
    }

    /**
     * Strips leading and trailing characters with a code of 32 or less, then underlines the rest.
     * For example, " Tip\n" becomes an underlined "Tip". Blank or empty text ends up as an empty
     * string with a zero-length span.
     */
    fun underlineText(textView: TextView) {
        val s = textView.text.toString()
        var startIndex = 0
        var endIndex = s.length - 1
        var starting = false
        // The scan moves startIndex forward past blanks first, then sets starting and moves
        // endIndex back past blanks.
        while (startIndex <= endIndex) {

            val subIndex = if (starting) endIndex else startIndex

            // Comparing the char code to a space also counts control characters such as tabs and
            // newlines as blank.
            val isBlankChar = s[subIndex].toInt() <= ' '.toInt()
            if (starting) {
                if (!isBlankChar) {
                    break
                }
                endIndex -= 1
            } else {
                if (isBlankChar) {
                    startIndex += 1
                } else {
                    starting = true
                }
            }
        }
        // endIndex is inclusive, hence the +1; if startIndex has passed it, the range is empty.
        val content = s.subSequence(startIndex, endIndex + 1).toString()

        val spannableString = SpannableString(content)
        val span = UnderlineSpan()
        spannableString.setSpan(span, 0, content.length, 0)
        textView.text = spannableString
    }
}
