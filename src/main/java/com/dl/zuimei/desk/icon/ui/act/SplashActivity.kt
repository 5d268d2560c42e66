/*
 * Runs the app's launch screen. It closes at once unless it is the task root, and it asks for
 * permissions while the shared ready flag is unset. It then runs a one-time SDK and payment setup
 * inside an InitCallback before showing a progress bar and a splash ad, or moving straight on.
 * Control leaves through navigateNext, which opens MainActivity or, when the server config asks
 * for a force page, registers a ForcePageReceiver and starts PayGuideActivity; ad callbacks use
 * goMain as the direct route. State shared across callbacks lives in the AppContext2 flags ready
 * and started, plus countDownTimer, isFirstSplash and isNavigating, and timer id 100002 links the
 * progress timers to the cancels in navigateNext.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.widget.core.AccountActionReceiver
import app.widget.core.ActivityLifecycleCallback
import app.widget.core.ActivityTracker
import app.widget.core.AdInfo
import app.widget.core.AdRuntime
import app.widget.AppContext
import app.widget.AppContext2
import app.widget.core.AppInitTask
import app.widget.core.AppStats
import app.widget.AppUtils
import app.widget.core.BackgroundInitTask
import app.widget.ChannelUtils
import app.widget.core.ConfigActionReceiver
import app.widget.core.ConfigInitTask
import app.widget.CosConfig
import app.widget.core.DataCallback
import app.widget.DateUtils
import app.widget.DefaultListener
import app.widget.core.DelayedNavigate
import app.widget.core.DeviceInfo
import app.widget.core.DeviceUtils
import app.widget.core.DispatchInit
import app.widget.Dispatcher
import app.widget.Dispatcher2
import app.widget.EventTracker
import app.widget.core.ForcePageReceiver
import app.widget.core.ForegroundTracker
import app.widget.core.ForegroundWatcher
import app.widget.HttpClient
import app.widget.core.InitCallback
import app.widget.core.InitConfig
import app.widget.core.InitListenerAdapter
import app.widget.core.InterstitialAdModule
import app.widget.core.Launchable
import app.widget.LogSwitch
import app.widget.Logger2
import app.widget.Logger3
import app.widget.Logger4
import app.widget.core.Modules
import app.widget.core.NativeAdModule
import app.widget.core.PaymentActionReceiver
import app.widget.core.PaymentCallback
import app.widget.core.PaymentEventListener
import app.widget.core.PaymentHook
import app.widget.core.PaymentResultCallback
import app.widget.core.PaymentStateReceiver
import app.widget.PermissionHolder
import app.widget.core.PermissionLifecycle
import app.widget.core.PermissionRequester
import app.widget.Presenter
import app.widget.core.PrivacyChecker
import app.widget.core.ProcessUtils
import app.widget.core.ProgressTimer
import app.widget.core.PushSdkState
import app.widget.core.ReceiverGuard
import app.widget.ReceiverUtils
import app.widget.core.RewardAdModule
import app.widget.core.SdkConfigStore
import app.widget.core.SdkContext
import app.widget.SdkHelper
import app.widget.core.SdkLog
import app.widget.core.SdkReporter
import app.widget.core.SdkScheduler
import app.widget.SdkUtils
import app.widget.core.ServerTimeWaiter
import app.widget.core.SignatureHelper
import app.widget.core.SplashAdCallback
import app.widget.core.SplashAdListener
import app.widget.core.SplashAdLoader
import app.widget.core.SplashAdModule
import app.widget.core.SplashCountDownTimer
import app.widget.core.SplashPresenter
import app.widget.core.SplashProgressTimer
import app.widget.core.StatsSdkState
import app.widget.core.StringDecoder
import app.widget.core.StringDecoder2
import app.widget.StringHelper
import app.widget.core.TaskExecutor
import app.widget.core.TimeSyncCallback
import app.widget.core.TimerManager
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.ServerCommonConfig
import com.sdk.globals.payment.bean.PaymentConfig
import com.sdk.globals.payment.bean.ServerTimeDataBean
import com.sdk.globals.payment.ui.PayGuideActivity
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_main.*

class SplashActivity : BaseActivity<Presenter<*>>(), Launchable {
    companion object {
        /**
         * Static bridge to navigateNext, so callers holding only the activity reference still pass
         * through its isNavigating guard.
         */
        @JvmStatic
        fun proceedToNext(activity: SplashActivity) = activity.navigateNext()
    }

    // Exposed as a plain field with no accessors. loadFirstSplashAd sets it to a 7000 ms timer
    // ticking every 1000 ms, the ad listener in loadSplashAd cancels it and sets it to null on
    // load or error, and onDestroy cancels whatever is left.
    @JvmField
    var countDownTimer: CountDownTimer? = null
    // Taken from a stored boolean that defaults to true, so it is true on the first launch after
    // install. It also picks the placement string passed to both ad loads, and it stays false if
    // loadFirstSplashAd never ran.
    private var isFirstSplash = false

    // Latch that lets navigateNext do its work at most once per activity instance; nothing resets
    // it.
    private var isNavigating = false

    /** 强制页广播 */
    private var forcePageReceiver: BroadcastReceiver? = null

    // A cached server time of 0 means none is known yet. In that case the method fires a time-sync
    // request and posts ServerTimeWaiter to run 3000 ms later; otherwise it loads the splash ad at
    // once.
    fun checkServerTime() {
        val payment = CosConfig.getInstance()
        if (payment.serverTime == 0L) {
            HttpClient.instance.request(StringDecoder.decode(""),
                null, TimeSyncCallback(null), ServerTimeDataBean::class.java)
            AppContext2.instance.handler.postDelayed(ServerTimeWaiter(this), 3000L)
        } else {
            loadSplashAd()
        }
    }

    fun loadFirstSplashAd() {
        // Reads the first-launch flag and clears it on first launch, so the next launch reads
        // false.
        isFirstSplash = AppUtils.getBoolean(StringHelper.decode(""), true)
        if (isFirstSplash) {
            AppUtils.putBoolean(StringHelper.decode(""), false)
        }
        val adMode = LogSwitch.getSplashMode()
        // Splash mode 3 never shows an ad here. Any other mode shows one when the config is
        // missing, the config allows a first splash, or this is not the first launch. Example:
        // mode 1, first launch, and a config whose isOpenFirstSplash is false gives false ||
        // false, so control falls to navigateNext.
        if (adMode != 3) {
            val config: ServerCommonConfig? = LogSwitch.serverConfig
            if ((config?.isOpenFirstSplash() ?: true) || !isFirstSplash) {
                AppUtils.putBoolean(StringHelper.decode(""), false)
                // reading commonInter throws if the ad module was not initialized
                Modules.commonInter
                AdRuntime.activity = this
                // Fallback timer: 7000 ms in total, with a tick every 1000 ms.
                countDownTimer = SplashCountDownTimer(this, 7000L, 1000L).start()
                Logger3.log(StringHelper.decode("") + adMode)
                // Only ad mode 1 passes a decoded second argument; every other mode passes an
                // empty string.
                SplashAdLoader().load(this, StringHelper.decode(if (isFirstSplash) "" else ""), if (adMode == 1) StringHelper.decode("") else "",
                    ad_container, SplashAdCallback(this))
                // Returning here means the navigateNext call below runs only on the paths that
                // skip the ad.
                return
            }
        }
        navigateNext()
    }

    // Launches MainActivity and finishes. Unlike navigateNext, it does not check isNavigating or
    // the force-page config, so the ad callbacks go straight to the main screen.
    fun goMain() {
        MainActivity.launcher.launch(this, 0)
        finish()
    }

    override fun createPresenter(): Presenter<*> = SplashPresenter(this)
    override fun initView() {
        // An instance that is not the task root finishes at once, so reopening the app while a
        // task already exists does not stack a second splash screen.
        if (!isTaskRoot) {
            finish()
            return
        }
        LogSwitch.setDebug(true)

        // Permissions are requested only while AppContext2.ready is false. Granting them sets the
        // flag, so later instances skip the prompt; denying them simply finishes the activity.
        if (!AppContext2.ready) {
            PermissionRequester.request(this, object : PermissionRequester.Callback {
                override fun onGranted() {
                    AppContext2.ready = true
                    AppUtils.putBoolean(StringHelper.decode(""), true)
                    val checker = PrivacyChecker.getInstance()
                    val message = StringHelper.decode("")
                    initSdks()
                }
                override fun onDenied() {
                    val checker = PrivacyChecker.getInstance()
                    val message = StringHelper.decode("")
                    finish()
                }
            })
        } else {
            initSdks()
        }
    }

    fun navigateNext() {
        if (isNavigating) {
            return
        }
        isNavigating = true
        // Stops the progress timer scheduled under id 100002 by loadSplashAd or startAfterDelay,
        // so it no longer updates the bar after navigation begins.
        TimerManager.instance.cancel(100002)
        EventTracker.getInstance().onEvent(StringHelper.decode(""), 1)
        TimerManager.instance.cancel(100002)
        // The stored flag is read and logged, then cleared, so only the first navigation ever sees
        // true.
        val first = AppUtils.getBoolean(StringHelper.decode(""), true)
        Logger3.log(StringHelper.decode("") + first)
        AppUtils.putBoolean(StringHelper.decode(""), false)
        // When the force page is skipped, the main screen opens directly, whatever the server
        // config says.
        if (LogSwitch.shouldSkipForcePage()) {
            MainActivity.launcher.launch(this, 0)
            finish()
            return
        }
        val config: ServerCommonConfig? = LogSwitch.serverConfig
        // A null config or a false showForcePage both lead to MainActivity. In the force-page
        // branch the receiver is kept in a field so onDestroy can unregister it, and the activity
        // is not finished here.
        if (config?.showForcePage() == true) {
            val receiver = ForcePageReceiver(this)
            forcePageReceiver = receiver
            val filter = IntentFilter()
            filter.addAction(StringHelper.decode(""))
            AppContext2.instance.app.registerReceiver(receiver, filter)
            PayGuideActivity.start(this, StringHelper.decode(""))
        } else {
            MainActivity.launcher.launch(this, 0)
            finish()
        }
    }

    fun initSdks() {
        Logger4.enabled = false
        Logger3.enabled = false
        LogSwitch.setDebug(true)
        // The callback does the one-time setup and then always calls startAfterDelay. It reaches
        // the SDK layer through one of the two entry points at the end of this method.
        val callback: InitCallback = object : InitCallback {
            override fun onResult(result: Boolean) {
                val appCtx = AppContext2.instance
                // The started flag makes this block run once per process, and only after ready has
                // been set. Later calls skip straight to startAfterDelay.
                if (AppContext2.ready && !AppContext2.started) {
                    AppContext2.started = true

                    val app = appCtx.app
                    if (AppUtils.isAppReady(app)) {
                        // useInt3 is true only when a server config exists and the user is VIP, a
                        // member, or logged in, or when the stored flag is false, the user is on
                        // trial and a cached sync time is non-zero. When true, it selects the
                        // alternative host below.
                        var useInt3: Boolean = LogSwitch.serverConfig != null && (LogSwitch.isVip() || LogSwitch.isMember() || SdkUtils.isLoggedIn() || (!AppUtils.getBoolean(StringHelper.decode(""), false) && LogSwitch.isTrial() && CosConfig.getInstance().cachedSyncTime() != 0L))
                        val pkg = appCtx.appPackage
                        val initCb = AppInitTask(appCtx)
                        // The ad modules are registered before any ad load; the later
                        // Modules.commonInter reads depend on this registration.
                        Modules.register(SplashAdModule())
                        Modules.register(InterstitialAdModule())
                        Modules.register(DefaultListener())
                        Modules.register(RewardAdModule())
                        Modules.register(NativeAdModule())
                        val versionFormat = StringHelper.decode("") + StringHelper.decode("")
                        var host1 = StringHelper.decode("").replace(StringHelper.decode(""), "")
                        if (useInt3) {
                            host1 = StringHelper.decode("").replace(StringHelper.decode(""), "")
                        }
                        // The version code falls back to 0 when package lookup fails, and that
                        // value is formatted into versionName.
                        val versionCode = try {
                            app.packageManager.getPackageInfo(app.packageName, 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            0
                        }
                        val versionName = String.format(versionFormat, versionCode)
                        val builder = InitConfig.Builder()
                        builder.listener(InitListenerAdapter(initCb))
                        builder.versionName(versionName)
                        builder.host(host1)
                        builder.appId(StringHelper.decode(""))
                        builder.channel(StringHelper.decode(""))
                        builder.secret("")
                        builder.debug(true)
                        builder.extra("")
                        builder.packageName(pkg)
                        val applicationContext = app.getApplicationContext()
                        val cfg = InitConfig(builder)
                        SdkLog.tag = StringDecoder2.decode("")
                        SdkLog.i(StringDecoder2.decode(""))
                        try {
                            SdkContext.context = applicationContext.getApplicationContext()
                            // A non-main process only logs. In the main process the SDK starts
                            // only if both versionName and channel are non-null; otherwise an
                            // error is logged.
                            if (!ProcessUtils.isMainProcess(applicationContext)) {
                                SdkLog.i(StringDecoder2.decode(""))
                            } else if (cfg.versionName != null && cfg.channel != null) {
                                SdkReporter.listener = cfg.listener
                                AdRuntime.init(applicationContext)
                                SdkConfigStore.save(applicationContext, cfg)
                                DeviceInfo.context = SdkContext.context
                                if (DeviceInfo.context == null) {
                                    // the random values are never used
                                    val random = Random()
                                    if (random.nextInt(DeviceInfo.randomBound) > 10) {
                                        random.nextInt(12)
                                    } else {
                                        random.nextInt(11122)
                                    }
                                }
                                // Device info is collected before the background init thread and
                                // the scheduler start, which come after it.
                                DeviceInfo.collect()
                                Thread(BackgroundInitTask.instance).start()
                                SdkReporter.report(StringDecoder2.decode(""), null, null, null)
                                SdkScheduler.context = applicationContext
                                SdkScheduler.task.start()
                            } else {
                                SdkLog.e(StringDecoder2.decode(""))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            SdkLog.e(StringDecoder2.decode("") + e.message)
                        }
                        val reg1 = ReceiverUtils.Helper
                        val ctx1 = app
                        // Payment setup runs only when the app_server_base_url string resource is
                        // non-empty.
                        if (!TextUtils.isEmpty(app.getString(R.string.app_server_base_url))) {
                            val host6 = StringHelper.decode("")
                            var subDir11 = StringHelper.decode("") + AppContext2.instance.appPackage
                            // International builds replace the package-based server-config
                            // subdirectory with a fixed decoded value.
                            if (AppUtils.isInternational()) {
                                subDir11 = StringHelper.decode("")
                            }
                            // The back arrow is hidden only when the app package equals the
                            // decoded package name; every other package shows it.
                            val paymentCfg5 = PaymentConfig.Builder().setHost(host6).setAppId(StringHelper.decode("")).setChannel(ChannelUtils.channel()).setCosHost(StringHelper.decode("")).setCosBucketName(StringHelper.decode("")).setCosRegion(StringHelper.decode("")).setServerConfig(subDir11).setShowArrowBackImg(!TextUtils.equals(StringHelper.decode(""), AppContext2.instance.appPackage)).setRegisterSaveAccount(false).setGuidePageResource(R.raw.app_pay_guide_video, R.raw.app_pay_guide_voice).setWxAppId(StringHelper.decode(""), StringHelper.decode(""), "").setEventListener(PaymentEventListener(ctx1)).build()
                            val pc6 = PaymentCallback()
                            val hook7 = PaymentHook()
                            val cos8 = CosConfig.getInstance()
                            // CosConfig gets its config, application, callback and hook before
                            // ConfigInitTask is queued on the executor, which receives that same
                            // instance.
                            cos8.setConfig(paymentCfg5)
                            cos8.setApp(ctx1)
                            cos8.setPaymentCallback(pc6)
                            cos8.setPaymentHook(hook7)
                            SdkHelper.sharedPreferences = ctx1.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                            val task9 = ConfigInitTask(cos8)
                            TaskExecutor.instance.getExecutor().execute(task9)
                            val tracker10 = ActivityTracker.instance
                            ctx1.registerActivityLifecycleCallbacks(ActivityLifecycleCallback(tracker10))
                            cos8.setSignature(SignatureHelper.getSignature())
                            Logger2.log(StringDecoder.decode(""))
                            reg1.addCallback(StringHelper.decode(""), PaymentResultCallback())
                            reg1.registerReceiver(PaymentStateReceiver())
                            app.registerReceiver(PaymentActionReceiver(), IntentFilter(StringHelper.decode("")))
                            app.registerReceiver(AccountActionReceiver(), IntentFilter(StringHelper.decode("")))
                            app.registerReceiver(ConfigActionReceiver(), IntentFilter(StringHelper.decode("")))
                        }
                        // Stats, foreground tracking, permission lifecycle callbacks and
                        // ReceiverGuard are set up for every ready app, whether or not payment
                        // setup ran.
                        AppStats.init(appCtx.app)
                        AppStats.saveInstallDate(DateUtils.getCurrentDateSafe())
                        Logger3.log(StringHelper.decode(""))
                        val fgTracker = ForegroundTracker.getInstance(app)
                        fgTracker.addListener(ForegroundWatcher(app))
                        app.registerActivityLifecycleCallbacks(PermissionLifecycle(PermissionHolder.Companion.instance))
                        Logger3.log(StringHelper.decode(""))
                        ReceiverGuard.setup(app)
                        Logger3.log(StringHelper.decode("") + useInt3)
                    }
                    // appCtx.init is posted whenever this once-only block runs, even when
                    // isAppReady returned false.
                    Dispatcher2.DispatcherHolder.instance.post { appCtx.init() }
                }
                // Runs for every result value, true or false, and on every callback, even after
                // the one-time block has already run.
                startAfterDelay(2000L)
            }
        }
        Logger4.logger.log(StringDecoder.decode(""))
        // A device-token request is sent only when no token is stored yet.
        if (TextUtils.isEmpty(SdkUtils.getDeviceToken())) {
            HttpClient.instance.request(
                "".replace("aaa", ""),
                null,
                DataCallback(),
                null,
                false
            )
        }
        // With the permission granted or AppContext.flag set, init goes through checkAndInit;
        // otherwise the same callback is handed to the dispatcher inside a DispatchInit.
        if (SdkUtils.hasPermission(StringDecoder.decode("")) || AppContext.flag) {
            SdkUtils.checkAndInit(callback)
        } else {
            Dispatcher.instance.dispatch(DispatchInit(callback))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the fallback timer from firing after the activity is gone, and
        // unregistering releases the receiver registered in navigateNext, if one was registered.
        countDownTimer?.cancel()
        forcePageReceiver?.let {
            AppContext2.instance.app.unregisterReceiver(it)
        }
    }

    fun loadSplashAd() {
        Logger3.log(StringHelper.decode("") + LogSwitch.isTrial())
        Logger3.log(StringHelper.decode("") + LogSwitch.isVip())
        val prefix = StringHelper.decode("")
        Logger3.log(prefix + DeviceUtils.getDeviceId())
        // When the splash is skipped, MainActivity opens and the bar and ad are never set up.
        if (LogSwitch.shouldSkipSplash()) {
            MainActivity.launcher.launch(this, 0)
            finish()
            return
        }
        // Local counter, advanced by one on each tick and mirrored into the progress bar; onFinish
        // does nothing.
        var progress = 0
        act_main_pb?.progress = 0
        // reading commonInter throws if the ad module was not initialized
        Modules.commonInter
        AdRuntime.activity = this
        act_main_pb.visibility = View.VISIBLE
        // The timer is scheduled under id 100002, so the cancel in navigateNext stops it.
        TimerManager.instance.schedule(object : ProgressTimer(100002, 10000L, 80) {
            override fun onFinish() {}

            override fun onTick(l: Long) {
                progress++
                act_main_pb?.progress = progress
            }
        })
        val adMode = LogSwitch.getSplashMode()
        SplashAdLoader().load(this, StringHelper.decode(if (isFirstSplash) "" else ""), if (adMode == 1) StringHelper.decode("") else "",
            ad_container, object : SplashAdListener {
                override fun onAdLoaded(adInfo: AdInfo?) {
                    // A late load result is ignored once the activity is finishing.
                    if (isFinishing) {
                        return
                    }
                    // A loaded ad cancels the fallback countdown, so the countdown cannot end the
                    // splash while the ad is showing.
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                        countDownTimer = null
                    }
                    Logger3.log(StringHelper.decode(""))
                }

                // On a load error the countdown is cancelled and the main screen opens at once.
                override fun onError(s: String?) {
                    Logger3.log(StringHelper.decode("") + s)
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                        countDownTimer = null
                    }
                    goMain()
                }

                override fun onAdClicked() {}

                // Closing the ad leads to the main screen.
                override fun onAdDismiss() {
                    Logger3.log(StringHelper.decode(""))
                    goMain()
                }
            })
    }

    fun startAfterDelay(delay: Long) {
        LogSwitch.setDebug(true)
        StringHelper.decode("")
        // The stats state is marked initialized only outside the debug channel and only for
        // non-VIP users. It also requires that the package does not contain the decoded value; the
        // debug channel just logs.
        if (!StatsSdkState.initialized && !AppContext2.instance.appPackage.contains(StringHelper.decode(""))) {
            if (LogSwitch.isDebugChannel()) {
                Logger3.log(StringHelper.decode(""), StringHelper.decode(""))
            } else if (!LogSwitch.isVip()) {
                StatsSdkState.initialized = true
            }
        }
        StringHelper.decode("")
        // The push state is marked initialized only when the package contains none of the three
        // decoded values, the user is not VIP, and the state was not set already.
        if (!AppContext2.instance.appPackage.contains(StringHelper.decode(""))
            && !AppContext2.instance.appPackage.contains(StringHelper.decode(""))
            && !AppContext2.instance.appPackage.contains(StringHelper.decode(""))
            && !LogSwitch.isVip() && !PushSdkState.initialized) {
            PushSdkState.initialized = true
        }
        // With the splash skipped, navigation starts at once. Otherwise the progress bar is shown
        // and DelayedNavigate runs after the given delay, which initSdks passes as 2000 ms.
        if (LogSwitch.shouldSkipSplash()) {
            navigateNext()
        } else {
            // This counter is shared with SplashProgressTimer through an IntRef, so the timer can
            // keep advancing the same value across ticks.
            val count = Ref.IntRef()
            count.element = 0
            // reading commonInter throws if the ad module was not initialized
            Modules.commonInter
            AdRuntime.activity = this
            act_main_pb.visibility = View.VISIBLE
            TimerManager.instance.schedule(SplashProgressTimer(this, count, 100002, 10000L, 80))
            Handler().postDelayed(DelayedNavigate(this), delay)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main
}
