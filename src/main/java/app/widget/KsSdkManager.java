/*
 * Process-wide singleton that starts the Kuaishou SDK once an app id is found in the cached ad
 * config, and records whether the start succeeded.
 */
package app.widget;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

/**
 * Starts the Kuaishou SDK with the app id from the ad config.
 */
public final class KsSdkManager {
    private static final KsSdkManager INSTANCE = new KsSdkManager();
    private boolean initialized;

    public static KsSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(Context context) {
        AdConfig config = AdConfigManager.getCachedConfig();
        String appId = config == null ? null : config.getValue(StringDecoder2.decode(""));
        // Returns leaving initialized unchanged when the context or app id is missing or empty.
        if (context == null || appId == null || appId.isEmpty()) return;
        initialized = KsAdSDK.init(context, appId);
        Logger5.debug("ks init " + initialized);
    }
}
