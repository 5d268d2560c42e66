/*
 * Handles CSJ splash results for one loadAd call. A load failure is logged, tracked and passed to
 * onLoadFail. A load success only logs, so the ad is delivered after rendering: the
 * SplashAdEventListener is attached, the render is tracked, and a SplashSplashAd reaches the
 * listener's callback.
 */
package app.widget;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.jetbrains.annotations.Nullable;

public final class SplashLoadCallback implements TTAdNative.CSJSplashAdListener {
    public final CsjSplashLoader loader;
    public final BaseAdLoader.LoadListener listener;
    /**
     * Position given to loadAd, copied unchanged into the delivered SplashSplashAd.
     */
    public final int index;

    @Override
    public void onSplashLoadSuccess(@Nullable CSJSplashAd splashAd) {
        Logger5.debug(StringDecoder2.decode(""));
    }

    @Override
    public void onSplashLoadFail(@Nullable CSJAdError error) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder2.decode(""));
        StringUtils.append(logBuilder, error != null ? error.getMsg() : null, "");
        Logger5.debug(logBuilder.append(error != null ? Integer.valueOf(error.getCode()) : null).toString());
        CsjSplashLoader loader = this.loader;
        String placementId = loader.placementId;
        // A null error yields a null message for onLoadFail and null text in the log.
        String msg = null;
        if (error != null) {
            msg = error.getMsg();
        }
        String adn = AdAdapter.CSJ.mName;
        EventTracker.trackLoadFail(placementId, adn);
        ((AdLoadListenerImpl) this.listener).onLoadFail(msg);
    }

    @Override
    public void onSplashRenderFail(@Nullable CSJSplashAd splashAd, @Nullable CSJAdError error) {
    }

    @Override
    public void onSplashRenderSuccess(@Nullable CSJSplashAd csjSplashAd) {
        Logger5.debug(StringDecoder2.decode(""));
        // With a null ad no event listener is attached, yet a SplashSplashAd wrapping null is
        // still tracked and delivered.
        if (csjSplashAd != null) {
            csjSplashAd.setSplashAdListener(new SplashAdEventListener(this));
        }

        CsjSplashLoader loader = this.loader;
        String placementId = loader.placementId;
        String adn = AdAdapter.CSJ.mName;
        EventTracker.trackRenderSuccess(placementId, adn);
        SplashSplashAd ad = new SplashSplashAd(csjSplashAd, placementId, this.index);
        AdLoadManager.Callback callback = ((AdLoadListenerImpl) this.listener).callback;
        // A listener without a callback throws NullPointerException instead of delivering the ad.
        if (callback == null) {
            Preconditions.throwNpe();
            throw null;
        }

        callback.onAdLoaded(ad);
    }

    public SplashLoadCallback(CsjSplashLoader loader, BaseAdLoader.LoadListener listener, int index) {
        this.loader = loader;
        this.listener = listener;
        this.index = index;
    }
}
