/*
 * Loads one Kuaishou config feed ad at a chosen pixel width and delivers the outcome through a
 * FullAdCallback. load checks the unit id, then the shared AdSdkState, then resolves a width in dp
 * from the config, the slot request or the screen. It parses the unit id as a numeric scene id,
 * converts the width to pixels and sends the request to KsLoadManager with a FeedAdCallback that
 * reports the result. Configuration problems are answered with CONFIG_ERROR through onAdLoaded,
 * without any SDK call.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import org.jetbrains.annotations.NotNull;

public final class FeedAdLoader2 extends BaseAdLoader {
    public int randomBound;

    public FeedAdLoader2(@NotNull Context context, @NotNull AdConfig.AdUnitConfig adUnitConfig) {
        super(context, adUnitConfig);
        this.randomBound = 12333;
        Preconditions.checkParameter(context, StringDecoder.decode(""));
        Preconditions.checkParameter(adUnitConfig, StringDecoder.decode(""));
    }

    @Override
    @NotNull
    public AdPlatform createAdapter() {
        return AdPlatform.KUAISHOU;
    }

    @Override
    public void load(@NotNull AdRequest adRequest, @NotNull AdListenerHolder adSlotConfig, @NotNull BaseAdLoader.FullAdCallback fullAdCallback) {
        int widthPx;
        Preconditions.checkParameter(adRequest, StringDecoder.decode(""));
        Preconditions.checkParameter(adSlotConfig, StringDecoder.decode(""));
        Preconditions.checkParameter(fullAdCallback, StringDecoder.decode(""));
        AdConfig.AdUnitConfig adUnitConfig = this.config;
        // A config that has no unit id is answered with CONFIG_ERROR before the SDK state is read.
        if (adUnitConfig != null && adUnitConfig.adUnitId == null) {
            AdData2 adData2 = new AdData2(adRequest, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
            ((AdCallbackAdapter) fullAdCallback).onAdLoaded(adData2);
            return;
        }
        AdSdkState adSdkState = AdSdkState.getInstance();
        if (adSdkState != null) {
            // When the SDK is not ready, initialization starts from the cached AdConfig, but this
            // request is still answered with CONFIG_ERROR and is not retried.
            if (!adSdkState.isReady()) {
                AdSdkState adSdkState2 = AdSdkState.getInstance();
                if (adSdkState2 != null) {
                    adSdkState2.initialize(AdConfigManager.getCachedConfig());
                    AdData2 adData22 = new AdData2(adRequest, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
                    BaseAdLoader.FullAdCallback adEventCallback = (AdCallbackAdapter) fullAdCallback;
                    adEventCallback.onAdLoaded(adData22);
                    return;
                }
                Preconditions.fail();
                throw null;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Metrics come from the application context, so no resumed activity is needed; a
            // missing context or WindowManager throws NullCastException.
            Context appContext = AppContextHolder.getAppContext();
            Object windowService = null;
            if (appContext != null) {
                windowService = appContext.getSystemService(WindowManager.class);
            }
            if (windowService == null) {
                throw new NullCastException(StringDecoder.decode(""));
            }
            ((WindowManager) windowService).getDefaultDisplay().getMetrics(displayMetrics);
            Context context1 = getContext();
            Preconditions.checkNotNull(context1, StringDecoder.decode(""));
            int widthDp = DensityUtil.pxToDp(context1, displayMetrics.widthPixels);
            int width = this.config.getWidth();
            int containerWidth = adSlotConfig.width;
            // A config width other than Integer.MIN_VALUE and 0 wins, then a request width other
            // than -1, then the screen width in dp.
            if (width == Integer.MIN_VALUE || width == 0) {
                if (containerWidth != -1) {
                    widthDp = containerWidth;
                }
            } else {
                widthDp = width;
            }
            // adId stays 0 when the unit id is null or not a parseable long, since the parse
            // exception is swallowed. A parsed value of 0 ends the same way, and all of these
            // become CONFIG_ERROR.
            long adId = 0;
            try {
                String unitId = this.config.adUnitId;
                if (unitId != null) {
                    adId = Long.parseLong(unitId);
                }
            } catch (Exception unused) {
            }
            if (adId == 0) {
                AdData2 adData23 = new AdData2(adRequest, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
                ((AdCallbackAdapter) fullAdCallback).onAdLoaded(adData23);
                return;
            }
            // A width of 0 or 1 falls back to the full screen width in pixels from the context
            // resources; any other value goes through DensityUtil.dpToPx.
            if (widthDp == 0 || widthDp == 1) {
                Context context = getContext();
                Preconditions.checkNotNull(context, StringDecoder.decode(""));
                Resources resources = context.getResources();
                Preconditions.checkNotNull(resources, StringDecoder.decode(""));
                Resources resources2 = context.getResources();
                Preconditions.checkNotNull(resources2, StringDecoder.decode(""));
                widthPx = (int) (float) resources2.getDisplayMetrics().widthPixels;
            } else {
                Context context2 = getContext();
                Preconditions.checkNotNull(context2, StringDecoder.decode(""));
                widthPx = DensityUtil.dpToPx(context2, (float) widthDp);
            }
            Logger5.debug(StringDecoder.decode("") + widthPx);
            // onLoadFailed is called only after every config check has passed, right before the
            // scene is built and sent.
            fullAdCallback.onLoadFailed();
            KsScene scene = new KsScene.Builder(adId).width(widthPx).build();
            KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
            // A null load manager leads to Preconditions.fail() rather than a callback result.
            if (ksLoadManager != null) {
                ksLoadManager.loadConfigFeedAd(scene, new FeedAdCallback(fullAdCallback, adRequest));
            } else {
                Preconditions.fail();
                throw null;
            }
        } else {
            Preconditions.fail();
            throw null;
        }
    }
}
