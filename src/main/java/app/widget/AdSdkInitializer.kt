/*
 * Initializes the TTAdSdk with mediation once a non-empty app id is found, and records a
 * successful start in a public flag. initialize resolves the config, falling back to the cached
 * one, and reads the app id into a field. It then logs, tracks an event and calls initSdk. initSdk
 * builds the TTAdConfig from that field and starts the SDK; the success callback sets initialized
 * and logs the time elapsed since startTime. initSdk relies on initialize having set appId and
 * startTime first.
 */
package app.widget

import android.content.Context
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

class AdSdkInitializer : AdBase() {
    private var appId: String? = null
    /**
     * Becomes true only when TTAdSdk.start reports success; nothing here sets it back to false.
     */
    @JvmField
    var initialized = false
    private var startTime: Long = 0

    companion object {
        @Volatile
        private var instance: AdSdkInitializer? = null

        /**
         * Double-checked lazy singleton; the volatile field makes the created instance visible
         * across threads, so this returns a non-null value despite the nullable type.
         */
        @JvmStatic
        fun getInstance(): AdSdkInitializer? {
            if (instance == null) {
                synchronized(AdSdkInitializer::class.java) {
                    if (instance == null) {
                        instance = AdSdkInitializer()
                    }
                }
            }
            return instance
        }
    }

    /**
     * @param adConfig 广告配置项
     */
    fun initialize(adConfig: AdConfig?) {
        var config = adConfig
        Logger5.debug(StringDecoder2.decode(""))
        // A null argument falls back to the cached config; if that is null too, nothing is
        // initialized.
        if (config == null) {
            config = AdConfigManager.getCachedConfig()
        }

        var hasAppId = false
        if (config == null) {
            Logger5.warn(StringDecoder2.decode(""))
        } else {
            appId = config.getString(StringDecoder2.decode(""))
            if (appId == null) {
                Logger5.warn(StringDecoder2.decode(""))
                EventTracker.logEventPair(AdAdapter.TT_AD.mName, StringDecoder2.decode(""))
            } else {
                hasAppId = true
            }
        }

        // hasAppId is false both for a missing config and for a missing app id key, and either
        // case stops before the SDK is touched.
        if (!hasAppId) {
            Logger5.warn(StringDecoder2.decode(""))
            return
        }

        // An app id that is present but empty is rejected separately from a missing one.
        if (TextUtils.isEmpty(appId)) {
            Logger5.warn(StringDecoder2.decode(""))
            return
        }

        EventTracker.logEventLabel(StringDecoder2.decode(""))

        // Only exceptions thrown directly out of initSdk land here and are logged; start failures
        // reported through the callback's fail method are just logged there.
        try {
            startTime = System.currentTimeMillis()
            Logger5.debug(StringDecoder2.decode(""))
            initSdk()
            Logger5.debug(StringDecoder2.decode(""))
        } catch (e: Exception) {
            Logger5.warn(StringDecoder2.decode("") + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 初始化TTAdSdk并启动
     */
    fun initSdk() {
        val context = AppContextHolder.appContext
        // The SDK always gets the application context, even when the holder returns a resumed
        // activity; a null holder value passes null to init.
        val appContext: Context? = if (context == null) null else context.applicationContext

        TTAdSdk.init(
            appContext, TTAdConfig.Builder()
                .appId(appId)
                .appName(if (appContext == null) null else DensityUtil.getAppName(appContext))
                .allowShowNotify(true)
                .useMediation(true)
                .supportMultiProcess(false)
                .directDownloadNetworkType(2)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // Elapsed milliseconds are measured from the startTime set in initialize just
                // before initSdk was called.
                initialized = true
                Logger5.info(
                    StringDecoder2.decode("") + appId + StringDecoder2.decode("") + (System.currentTimeMillis() - startTime)
                )
            }

            override fun fail(code: Int, msg: String?) {
                Logger5.info(StringDecoder2.decode("") + code + StringDecoder2.decode("") + msg)
            }
        })
    }
}
