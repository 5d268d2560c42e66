/*
 * Shows a live preview of one home-screen widget, lets the user adjust it through a stack of
 * editor modules, then saves it and pins or applies it. initView reads the tab item, default flag
 * and tab id from the launching intent and closes the screen when no item arrives. initListener
 * passes them to the WidgetPinController presenter and registers a receiver. initWidget, reached
 * through the WidgetHost interface, builds the widget and its modules for the config's layout type
 * and wires every module listener to the shared widget field. Image picks for the photo and
 * background modules go through permission and activity results into a crop screen, and onDestroy
 * unregisters the receiver.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetBgColorDetailBean
import com.dl.zuimei.desk.icon.bean.WidgetEvent
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean.WidgetTabItemBean
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.ui.view.widget.module.AlphaView
import com.dl.zuimei.desk.icon.ui.view.widget.module.BackGroundView
import com.dl.zuimei.desk.icon.ui.view.widget.module.BaseModule
import com.dl.zuimei.desk.icon.ui.view.widget.module.PhotoView
import com.dl.zuimei.desk.icon.ui.view.widget.module.TextColorView
import com.dl.zuimei.desk.icon.ui.view.widget.module.TimeSetView
import com.dl.zuimei.desk.icon.ui.view.widget.module.TitleSetView
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.BearVoiceConfig
import com.dl.zuimei.desk.icon.widget.config.DianZiBaJiConfig
import com.dl.zuimei.desk.icon.widget.config.FeiTianLingDongConfig
import com.dl.zuimei.desk.icon.widget.config.MemorialDayConfig
import com.dl.zuimei.desk.icon.widget.config.NotePadConfig
import com.dl.zuimei.desk.icon.widget.config.PengZhangBatteryConfig
import com.dl.zuimei.desk.icon.widget.config.PhotoWallConfig
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig
import com.dl.zuimei.desk.icon.widget.config.XBoardConfig
import com.dl.zuimei.desk.icon.widget.config.YaoYaoLeConfig
import com.dl.zuimei.desk.icon.widget.config.ZhanPaiConfig
import com.dl.zuimei.desk.icon.widget.view.BearVoiceWidget
import com.dl.zuimei.desk.icon.widget.view.DianZiBaJiWidget
import com.dl.zuimei.desk.icon.widget.view.FeiTianLingDongWidget22
import com.dl.zuimei.desk.icon.widget.view.FeiTianLingDongWidget42
import com.dl.zuimei.desk.icon.widget.view.MemorialDayWidget
import com.dl.zuimei.desk.icon.widget.view.NotePadWidget22
import com.dl.zuimei.desk.icon.widget.view.NotePadWidget42
import com.dl.zuimei.desk.icon.widget.view.PengZhangBatterWidgetWidget
import com.dl.zuimei.desk.icon.widget.view.PhotoWallWidget22
import com.dl.zuimei.desk.icon.widget.view.PhotoWallWidget42
import com.dl.zuimei.desk.icon.widget.view.QuickStartWidget
import com.dl.zuimei.desk.icon.widget.view.XBoardWidget22
import com.dl.zuimei.desk.icon.widget.view.XBoardWidget42
import com.dl.zuimei.desk.icon.widget.view.YaoYaoLeWidget
import com.dl.zuimei.desk.icon.widget.view.ZhanPaiWidget

import app.common.util.AdManager
import app.common.util.AppContext
import app.widget.AppUtils
import app.common.util.BgColorRes
import app.widget.ConfirmDialog
import app.common.util.EventTracker
import app.widget.IconPickerHub
import app.common.util.ImageLoadListener
import app.common.util.Logger
import app.common.util.PinConfirmListener
import app.widget.PinWidgetHelper
import app.widget.Presenter
import app.common.util.RandomStrings
import app.widget.ReceiverUtils
import app.widget.StringHelper
import app.widget.StringUtils
import app.common.util.TimeChangeListener
import app.widget.ToastHelper
import app.common.util.UnlockConfig
import app.common.util.VipUnlockClickListener
import app.widget.WidgetClickHandler
import app.widget.WidgetConfigs
import app.common.util.WidgetHost
import app.widget.WidgetPinController
import app.common.util.WidgetReceiver

/**
 * Serves as the presenter's view through WidgetHost and as the click listener for the three views
 * wired in initData; the presenter it creates is a WidgetPinController, which the casts in
 * initListener, onClick and refreshUseState depend on.
 */
class WidgetDetailAct : BaseActivity<Presenter<*>>(), WidgetHost, View.OnClickListener {
    override fun createPresenter(): Presenter<*> {
        return WidgetPinController(this)
    }

    /**
     * Assigned only in initWidget, and read by every module listener and by the use-button
     * handler, so none of them may fire before initWidget has run or the lateinit access throws.
     */
    lateinit var widget: BaseWidget
    private var tabItem: WidgetTabItemBean? = null
    /**
     * Kept so onDestroy can unregister it; it stays null if initListener never ran, and onDestroy
     * then skips the unregister.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Set to the last module built by createPhotoModule; onActivityResult ignores a 274 result
     * while this is null.
     */
    var photoView: PhotoView? = null
    /**
     * Set by createBackGroundModule; onActivityResult ignores a 275 result while this is null, so
     * layouts without a background module never start that crop.
     */
    var backGroundView: BackGroundView? = null
    /**
     * Stays true when the intent carries no such extra, and is passed unchanged to
     * initWidgetConfig.
     */
    private var useDefault = true
    /**
     * -1 means no tab id arrived; initListener uses it to pick the use button's label and passes
     * it to the presenter.
     */
    private var tabId = -1
    /**
     * Editor modules in the order they were added; initWidget places them in that order below the
     * preview, and handleUseClick saves each one after the widget.
     */
    private val modules = ArrayList<BaseModule>()
    override fun initView() {
        val intent: Intent? = getIntent()
        if (intent != null) {
            // A missing extra casts to null, which the check below turns into closing the screen
            // with an error toast.
            tabItem = intent.getSerializableExtra(StringHelper.text("")) as WidgetTabItemBean?
            useDefault = intent.getBooleanExtra(StringHelper.text(""), true)
            tabId = intent.getIntExtra(StringHelper.text(""), -1)
        }
        logEvent(StringHelper.text("") + tabItem)
        logEvent(StringHelper.text("") + useDefault)
        logEvent(StringHelper.text("") + tabId)
        if (tabItem == null) {
            // finish() does not end this method, so the return is what keeps the title lookup
            // below from dereferencing the null item.
            finish()
            ToastHelper.showErrorToast(StringHelper.text(""))
            return
        }
        val titleView = findViewById<TextView>(R.id.view_common_title_bar_tv)
        titleView.setText(tabItem!!.title)
        AppUtils.showInterstitialAd(StringHelper.text(""), 30L)
    }

    override fun initData() {
        findViewById<TextView>(R.id.act_widget_detail_jiaocheng).setOnClickListener(this)
        findViewById<TextView>(R.id.act_widget_detail_use_btn).setOnClickListener(this)
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    companion object {
        // Opens the detail screen for the given widget item as a new task.
        @JvmStatic
        fun start(bean: WidgetTabItemBean) {
            // Returns silently when not allowed, so callers get no launch and no error.
            if (!ReceiverUtils.isAllowed()) {
                return
            }
            val context = StringUtils.getContext("", AppContext.Holder.instance)
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(StringHelper.text(""), bean)
            // Android requires this flag when startActivity is called from a context that is not
            // an Activity, such as the application context fetched above.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Picks the widget class and its editor modules from config.layoutType, adds the preview and
     * then the modules to the container, and finishes by setting the use or unlock state. Each
     * branch casts config to its own subclass, so a config whose type does not match its layout
     * type throws a ClassCastException. Modules are appended to the shared list and never removed,
     * so a second call adds a second set.
     */
    override fun initWidget(config: BaseConfig) {
        val type = config.layoutType
        logEvent(StringHelper.text("") + config)
        // Each branch adds its modules first, then yields the widget; only a non-null result gets
        // inflateLayout, so the placeholder below is never inflated.
        widget = when (type) {
            10110001 -> {
                modules.add(createAlphaModule(config))
                QuickStartWidget(this, config as QuickStartConfig)
            }

            10210001 -> {
                modules.add(createPhotoModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                YaoYaoLeWidget(this, (config as YaoYaoLeConfig))
            }

            // This layout type gets no editor modules, so the screen shows only the preview and
            // the use or unlock area.
            10210002 -> {
                PengZhangBatterWidgetWidget(this, (config as PengZhangBatteryConfig))
            }

            10210003 -> {
                // The cast inside this first call smart-casts config to ZhanPaiConfig, which is
                // why the second title module can read config.zhanPaiDesc without casting again.
                modules.add(
                    createTitleModule(
                        config, StringHelper.text(""),
                        (config as ZhanPaiConfig).zhanPaiTitle,
                        StringHelper.text("")
                    )
                )
                modules.add(
                    createTitleModule(
                        config, StringHelper.text(""),
                        config.zhanPaiDesc, StringHelper.text("")
                    )
                )
                modules.add(createAlphaModule(config))
                ZhanPaiWidget(this, config)
            }

            10210004 -> {
                modules.add(createPhotoModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                DianZiBaJiWidget(this, config as DianZiBaJiConfig)
            }

            10210005 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                FeiTianLingDongWidget22(this, config as FeiTianLingDongConfig)
            }

            10210006 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                XBoardWidget22(this, config as XBoardConfig)
            }

            10210007 -> {
                modules.add(createPhotoModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                BearVoiceWidget(this, (config as BearVoiceConfig))
            }

            // Built directly instead of through a helper, so its change listener is a
            // TimeChangeListener bound to this activity rather than a callback into the widget.
            10210008 -> {
                val timeSetView = TimeSetView(
                    config, StringHelper.text(""),
                    MemorialDayWidget.DEFAULT_TEXT,
                    StringUtils.getContext("", AppContext.Holder.instance)
                )
                timeSetView.listener = TimeChangeListener(this)
                modules.add(timeSetView)
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                MemorialDayWidget(this, (config as MemorialDayConfig))
            }

            10210009 -> {
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                PhotoWallWidget22(this, (config as PhotoWallConfig))
            }

            10210010 -> {
                modules.add(
                    createTitleModule(
                        config,
                        StringHelper.text(""), StringHelper.text(""),
                        StringHelper.text("")
                    )
                )
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                NotePadWidget22(this, (config as NotePadConfig))
            }

            10310001 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                FeiTianLingDongWidget42(this, config as FeiTianLingDongConfig)
            }

            10310002 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                XBoardWidget42(this, config as XBoardConfig)
            }

            10310003 -> {
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                PhotoWallWidget42(this, (config as PhotoWallConfig))
            }

            10310004 -> {
                modules.add(
                    createTitleModule(
                        config,
                        StringHelper.text(""), StringHelper.text(""),
                        StringHelper.text("")
                    )
                )
                modules.add(createTextColorModule(config))
                modules.add(createBackGroundModule(config))
                modules.add(createAlphaModule(config))
                NotePadWidget42(this, (config as NotePadConfig))
            }

            else -> null
        }?.apply { inflateLayout() }
            // Unknown layout types get an empty placeholder widget that is not inflated.
            ?: object : BaseWidget(StringUtils.getContext("", AppContext.Holder.instance), config) {
                override fun initViews() {
                }

                override fun bindView(view: View) {
                }

                override fun initData() {
                }

                // A layout id of 0 names no resource; the placeholder is never inflated, so the
                // container shows nothing in its place.
                override fun getLayoutId(): Int {
                    return 0
                }
            }
        logEvent(StringHelper.text("") + widget)
        // The preview is added before any module, so it sits at the top of the container, centred
        // horizontally.
        findViewById<LinearLayout>(R.id.act_widget_detail_container).addView(
            widget,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER_HORIZONTAL }
        )
        // Each module is bound to its own main view first, then loaded with data, then has its
        // views set up, and only then is added below the preview.
        if (!modules.isEmpty()) {
            for (m in modules) {
                m.bindView(m.mainView)
                m.initData()
                m.initViews()
                findViewById<LinearLayout>(R.id.act_widget_detail_container).addView(m)
            }
        }
        // Runs after the views exist, because it toggles the use button and the unlock area in
        // this layout.
        refreshUseState(config)
    }

    override fun initListener() {
        logEvent(StringHelper.text("") + tabItem)
        // layoutType is null-safe here, but the !! operators below still throw if tabItem is null.
        val layoutType = tabItem?.layoutType
        (presenter as WidgetPinController?)?.initWidgetConfig(
            tabItem!!,
            WidgetConfigs.getConfigClass(layoutType!!),
            useDefault,
            tabId
        )
        // Chooses one of three labels: one when a tab id was supplied, otherwise one of two
        // depending on whether the launcher supports pinned widgets.
        findViewById<TextView>(R.id.act_widget_detail_use_btn).setText(
            StringHelper.text(
                if (tabId != -1) "" else if (PinWidgetHelper.isPinSupported()) "" else ""
            )
        )
        // The receiver is created with this activity and lives until onDestroy unregisters it.
        receiver = WidgetReceiver(this)
        StringUtils.getContext("", AppContext.Holder.instance).registerReceiver(
            receiver, IntentFilter(
                StringHelper.text("")
            )
        )
    }

    /**
     * Builds a text-entry module; each edit is forwarded to the current widget as a value under
     * the key the view reports, so the preview updates while the user types.
     */
    private fun createTitleModule(config: BaseConfig, title: String, defaultText: String, markId: String): BaseModule {
        val view = TitleSetView(
            config, title, defaultText, markId,
            StringUtils.getContext("", AppContext.Holder.instance)
        )
        view.listener = object : TitleSetView.OnTextChangeListener {
            override fun onTextChanged(text: String, key: String) {
                widget.onKeyValueSet(text, key)
            }
        }
        return view
    }

    /**
     * Applies the slider alpha to both background views of the preview, for example 0.5 makes each
     * half opaque; either view may be absent from a layout and is then skipped.
     */
    private fun createAlphaModule(config: BaseConfig): BaseModule {
        val view = AlphaView(config, this)
        view.listener = object : AlphaView.OnAlphaChangeListener {
            override fun onAlphaChanged(alpha: Float) {
                val bgImage: View? = widget.mainView
                    .findViewById<View>(R.id.item_widget_bg_gallery)
                if (bgImage != null) {
                    bgImage.setAlpha(alpha)
                }
                val tagImage: View? = widget.mainView
                    .findViewById<View>(R.id.item_widget_bg_gallery_img)
                if (tagImage != null) {
                    tagImage.setAlpha(alpha)
                }
            }
        }
        return view
    }

    /**
     * Routes photo clear and select events to the widget and records the view in photoView, which
     * onActivityResult later uses to handle the 274 pick.
     */
    private fun createPhotoModule(config: BaseConfig): BaseModule {
        val view = PhotoView(this, config)
        view.listener = object : PhotoView.PhotoViewListener {
            override fun onClear() {
                widget.onPhotoCleared()
            }

            override fun onPhotoSelected(path: String) {
                widget.onPhotoSelected(path)
            }
        }
        photoView = view
        return view
    }

    /**
     * Forwards the chosen text color bean to the widget, which decides how to apply it.
     */
    private fun createTextColorModule(config: BaseConfig): BaseModule {
        val view = TextColorView(config, this)
        view.listener = object : TextColorView.ColorSelectListener {
            override fun onColorSelected(component: WidgetTextColorDetailBean) {
                widget.onColorSelected(component)
            }
        }
        return view
    }

    /**
     * Switches the preview background between a local image, a color resource and the widget's
     * default, and records the view in backGroundView for the 275 pick.
     */
    private fun createBackGroundModule(config: BaseConfig): BaseModule {
        val view = BackGroundView(config, this)
        view.listener = object : BackGroundView.OnBackGroundChangeListener {
            override fun onColorSelected(color: WidgetBgColorDetailBean) {
                val bgImage = widget.mainView
                    .findViewById<ImageView>(R.id.item_widget_bg_gallery)
                val tagImage = widget.mainView
                    .findViewById<ImageView>(R.id.item_widget_bg_gallery_img)
                Logger.info(StringHelper.text("") + color)
                // A local image wins even when a color is also set: the image view is shown, the
                // color view is hidden, and the image is loaded into it.
                if (!TextUtils.isEmpty(color.bgLocalPath)) {
                    bgImage.setVisibility(View.GONE)
                    tagImage.setVisibility(View.VISIBLE)
                    AppUtils.loadImage(
                        widget.context, color.bgLocalPath, tagImage,
                        ImageLoadListener()
                    )
                } else if (!TextUtils.isEmpty(color.color)) {
                    bgImage.setVisibility(View.VISIBLE)
                    tagImage.setVisibility(View.GONE)
                    bgImage.setBackground(null)
                    // The drawable is looked up by colorType; the color string only decides that
                    // this branch runs.
                    bgImage.setBackgroundResource(
                        BgColorRes.getInstance().resOf(color.colorType)
                    )
                } else {
                    // With neither an image path nor a color, the widget falls back to its own
                    // default background, the same as an explicit clear.
                    widget.showDefaultBg()
                }
            }

            override fun onClear() {
                widget.showDefaultBg()
            }
        }
        backGroundView = view
        return view
    }

    /**
     * Called through WidgetHost to report a failure as an error toast.
     */
    override fun showError() {
        ToastHelper.showErrorToast(StringHelper.text(""))
    }

    override fun getLayoutId(): Int {
        return R.layout.act_widget_detail
    }

    /**
     * When the permission checked here is granted and the request code is 273, the image picker
     * opens with code 274, which onActivityResult sends to the photo crop flow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(
                getActivity(),
                StringHelper.text("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (requestCode == 273) {
                AppUtils.requestImagePick(this, 274)
            }
        } else if (requestCode == 274) {
            AppUtils.requestImagePick(this, 275)
        } else if (requestCode == 275) {
            AppUtils.requestImagePick(this, 276)
        }
    }

    /**
     * Handles only successful picks; codes 274, 275 and 276 each resolve the returned URI to a
     * file path, show an error toast when the path is empty or no data came back, and otherwise
     * open the crop screen with a mode string for that code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 274) {
                val photoView = photoView
                if (photoView != null) {
                    val context = StringUtils.getContext("", AppContext.Holder.instance)
                    val path = if (data != null) AppUtils.getFilePathFromUri(
                        context,
                        data.data
                    ) else null
                    if (TextUtils.isEmpty(path)) {
                        ToastHelper.showErrorToast(StringHelper.text(""))
                    } else {
                        // Marks the photo module as holding a photo again before cropping starts,
                        // so a previous clear no longer applies.
                        photoView.cleared = false
                        Logger.info(StringHelper.text("") + photoView.photoPath)
                        path?.let {
                            ImageCropAct.launchCrop(
                                it,
                                StringHelper.text("")
                            )
                        }
                    }
                }
            } else if (requestCode == 275) {
                // The background crop is only started when a background module exists for this
                // layout.
                if (backGroundView != null) {
                    val context = StringUtils.getContext("", AppContext.Holder.instance)
                    val path = if (data != null) AppUtils.getFilePathFromUri(
                        context,
                        data.data
                    ) else null
                    if (TextUtils.isEmpty(path)) {
                        ToastHelper.showErrorToast(StringHelper.text(""))
                    } else {
                        Logger.info(StringHelper.text("") + path)
                        path?.let { ImageCropAct.launchCrop(it, StringHelper.text("")) }
                    }
                }
            } else if (requestCode == 276) {
                // Unlike 274 and 275, this code does not depend on any module field before
                // cropping.
                val context = StringUtils.getContext("", AppContext.Holder.instance)
                val path = if (data != null) AppUtils.getFilePathFromUri(
                    context,
                    data.data
                ) else null
                if (TextUtils.isEmpty(path)) {
                    ToastHelper.showErrorToast(StringHelper.text(""))
                } else {
                    Logger.info(StringHelper.text("") + path)
                    path?.let { ImageCropAct.launchCrop(it, StringHelper.text("")) }
                }
            }
        }
    }

    /**
     * A null view falls through to the empty branch, so the method does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.act_widget_detail_jiaocheng -> WebViewActivity.start(
                this,
                StringHelper.text(if (PinWidgetHelper.isPinSupported()) "" else ""),
                StringHelper.text("")
            )

            R.id.act_widget_detail_use_btn -> {
                // Returns without action if the presenter is null or has already been released.
                val presenter: WidgetPinController = (presenter as WidgetPinController?) ?: return
                handleUseClick(widget, modules, presenter)
            }

            R.id.view_common_title_bar_iv -> finish()

            else -> {}
        }
    }

    /**
     * Saves the widget and every module, then pins the widget, asks first, or applies it,
     * depending on pin support and the presenter's pending state. A config with a non-zero status
     * is reported and nothing is saved.
     */
    private fun handleUseClick(
        widget: BaseWidget, modules: List<BaseModule>,
        presenter: WidgetPinController
    ) {
        val config = presenter.widgetConfig
        if (config == null) {
            ToastHelper.showErrorToast(StringHelper.text(""))
            return
        }
        // A non-zero status means the config is not yet usable, the same value refreshUseState
        // uses to hide the use button, so the click stops before any save.
        val status = presenter.getConfigStatus(config)
        if (status != 0) {
            ReceiverUtils.reportError(StringHelper.text(""))
            return
        }
        // Saving happens before any pin or result call, so the stored config matches the preview
        // the user sees.
        widget.saveConfig()
        for (module in modules) {
            module.saveConfig()
        }
        // Reads a stored flag, false when never written; when true, a confirm dialog runs before
        // the pin request.
        val canAskAgain = AppUtils.getBoolean(StringHelper.text(""), false)
        if (PinWidgetHelper.isPinSupported()) {
            // With a pending state other than -1, the pending result is delivered at once and the
            // method ends here.
            if (presenter.pendingState == -1) {
                if (canAskAgain) {
                    ConfirmDialog.show(
                        (presenter.view as WidgetHost).getActivity(),
                        PinConfirmListener(presenter)
                    )
                } else {
                    presenter.requestPinWidget()
                }
            } else {
                presenter.onPinResult(
                    WidgetEvent.create(
                        presenter.widgetConfig,
                        presenter.pendingState
                    ), true
                )
                return
            }
        } else {
            // Launchers without pin support skip the pin request and continue to the pending-state
            // check below.
            presenter.confirmExit()
        }
        // Checked again after the calls above: while still -1, the choice is only tracked and the
        // method returns; any other value falls through to deliver the pin result.
        if (presenter.pendingState == -1) {
            val configs = WidgetConfigs.getInstance()
            val widgetConfig = presenter.widgetConfig!!
            val configKey: String = AppUtils.getConfigKey(widgetConfig)
            val type = widgetConfig.type
            val sessionId = widgetConfig.sessionId
            // A config without a session id gets a new 16-character random one before tracking.
            if (TextUtils.isEmpty(sessionId)) {
                widgetConfig.sessionId = RandomStrings.generate(16)
            }
            EventTracker.getInstance().track(
                AppContext.Holder.instance.context,
                StringHelper.text("") + type, StringUtils.concat("", StringBuilder(), sessionId),
                configKey
            )
            IconPickerHub.getInstance().report(
                StringHelper.text(""),
                StringHelper.text("") + presenter.widgetConfig!!.type
            )
            return
        }
        // Reached only when the pending state is no longer -1 after the pin request, dialog or
        // confirmExit call.
        val event = WidgetEvent.create(presenter.widgetConfig, presenter.pendingState)
        presenter.onPinResult(event, true)
    }


    /**
     * Shows the use button when the config's status is 0, and otherwise shows the unlock area with
     * ad and VIP options.
     */
    @SuppressLint("")
    fun refreshUseState(config: BaseConfig) {
        // The cast expects the presenter to exist, so this must not run before createPresenter.
        val status = (presenter as WidgetPinController).getConfigStatus(
            config
        )
        Logger.debug(StringHelper.text("") + status)
        Logger.debug(
            StringHelper.text("") + config
        )
        if (status == 0) {
            findViewById<TextView>(R.id.act_widget_detail_use_btn).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.act_widget_detail_ad_root).setVisibility(View.GONE)
        } else {
            findViewById<TextView>(R.id.act_widget_detail_use_btn).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.act_widget_detail_ad_root).setVisibility(View.VISIBLE)
            if (status == 2) {
                val limit: Int = UnlockConfig.getUnlockLimit()
                var current: Int =
                    AppUtils.getInt(StringHelper.text(""), 0)
                // The stored count is clamped to the limit and written back; for example, a stored
                // 5 with a limit of 3 becomes 3.
                if (current > limit) {
                    AppUtils.putInt(StringHelper.text(""), limit)
                    current = limit
                }
                // An ad is requested only while unlocks remain, so at current equal to limit none
                // is shown.
                if (limit > current) {
                    AdManager.getInstance().showAd(StringHelper.text(""))
                }
                Logger.info(StringHelper.text("") + limit)
                Logger.info(StringHelper.text("") + current)
                // Shows the remaining count over the limit; with a limit of 3 and a current count
                // of 1, the number part reads 2/3 followed by a closing parenthesis.
                findViewById<TextView>(R.id.act_widget_detail_ad_unlock).setText(
                    StringHelper.text("") + (limit - current) + "/" + limit + ")"
                )
            } else {
                // For non-zero statuses other than 2, the ad unlock row is hidden, but the
                // listener below is still attached to it.
                findViewById<RelativeLayout>(R.id.act_widget_detail_ad_unlock_root).setVisibility(
                    View.GONE
                )
            }
            // Clicking the ad unlock row hands this activity and the config to WidgetClickHandler.
            findViewById<RelativeLayout>(R.id.act_widget_detail_ad_unlock_root).setOnClickListener(
                WidgetClickHandler(this, config)
            )
            findViewById<RelativeLayout>(R.id.act_widget_detail_vip_unlock_root).setOnClickListener(
                VipUnlockClickListener()
            )
        }
    }

    /**
     * Unregisters the receiver registered in initListener, if one was created, after the base
     * class has run its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        val receiver = receiver
        if (receiver != null) AppContext.Holder.instance.context.unregisterReceiver(receiver)
    }
}
