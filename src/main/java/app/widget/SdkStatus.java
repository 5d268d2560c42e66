/*
 * Lazily created singleton that records the ad SDK's app id and whether initialization succeeded.
 * init takes an explicit config or falls back to the cached one, reads the app id from it, and
 * logs and reports a tracking event when the config lacks it. ready becomes true only when a
 * non-empty app id is found.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

public final class SdkStatus extends BaseAdSdk {
    @Nullable
    public static volatile SdkStatus instance;

    public String appId; // 应用ID
    public boolean ready; // 初始化状态

    @Nullable
    public static final SdkStatus getInstance() {
        // Double-checked locking: volatile makes the published instance visible to other threads,
        // and the second check under the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (SdkStatus.class) {
                if (instance == null) {
                    instance = new SdkStatus();
                }
            }
        }

        return instance;
    }

    public void init(@Nullable AdConfig config) {

        AdLogger.log(StringDecoder2.decode(""));

        if (config == null) {
            config = AdConfigManager.getCachedConfig();
        }

        boolean hasAppId;
        if (config == null) {
            // 配置无缓存
            AdLogger.logError(StringDecoder2.decode(""));
            hasAppId = false;
        } else if ((this.appId = config.getValue(StringDecoder2.decode(""))) != null) {
            hasAppId = true;
        } else {
            AdLogger.logError(StringDecoder2.decode(""));

            EventTracker.logEventPair(
                    AdPlatform.ADN_GDT.mName,
                    StringDecoder2.decode("")
            );

            hasAppId = false;
        }

        // A missing config and a missing app id both end here, leaving ready at its previous
        // value.
        if (!hasAppId) {
            AdLogger.logError(StringDecoder2.decode(""));
            return;
        }

        EventTracker.logEventLabel(StringDecoder2.decode(""));

        Context context = AppContextHolder.getAppContext();
        if (context != null) {
            context.getApplicationContext();
        }

        String appId = this.appId;

        if (appId == null) {
            Preconditions.throwNpe();
            throw null;
        }

        Preconditions.checkArgumentNotNull(appId, StringDecoder2.decode(""));

        AdLogger.log(StringDecoder2.decode(""));

        // An empty app id gets past the null checks above but still marks the SDK as not ready.
        if (TextUtils.isEmpty(appId)) {
            AdLogger.logError(StringDecoder2.decode(""));
            this.ready = false;
        } else {
            this.ready = true;
            AdLogger.logSuccess(StringDecoder2.decode("") + appId);
        }
    }
}
