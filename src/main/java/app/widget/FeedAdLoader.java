/*
 * Loads a single feed ad through the ad SDK and reports every outcome to the supplied callback.
 * load checks SDK initialization, then picks the ad size from the unit config, the container or
 * the screen width. It builds an AdSlot from that size and requests the ad. The first ad returned
 * is rendered, and only a successful render produces a FeedAdResult; SDK errors, empty responses
 * and render failures become AdData2 error records.
 */
package app.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdLoader extends BaseAdLoader {

    public FeedAdLoader(@Nullable Context ctx, @Nullable AdConfig.AdUnitConfig cfg) {
        super(ctx, cfg);
    }

    @Override
    @NotNull
    public AdAdapter createAdapter() {
        return AdAdapter.TOUTIAO;
    }

    @Override
    public void load(@NotNull final AdRequest request, @NotNull AdListenerHolder listenerHolder, @NotNull final FullAdCallback callback) {
        Preconditions.checkNotNull(request, StringDecoder2.decode(""));
        Preconditions.checkNotNull(listenerHolder, StringDecoder2.decode(""));
        Preconditions.checkNotNull(callback, StringDecoder2.decode(""));
        // A null initializer or a null initialized flag ends in throwNpe. A false flag reports
        // NO_INIT to the callback and returns before any SDK call is made.
        AdSdkInitializer sdkInitializer = AdSdkInitializer.getInstance();
        Boolean flag = sdkInitializer != null ? sdkInitializer.initialized : null;
        if (flag == null) {
            Preconditions.throwNpe();
        }
        if (flag == false) {
            AdData2 adData = new AdData2(request, AdAdapter.TOUTIAO, AdErrorCode.NO_INIT, StringDecoder2.decode(""));
            ((AdLoadCoordinator.RequestCallback) callback).onAdError(adData);
            return;
        }

        // The callback's onLoadFailed hook is invoked here, after the init check passes and before
        // the slot is built, whatever the later outcome of the request.
        callback.onLoadFailed();
        AdSlot adSlot;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getCurrentActivity());
        DisplayMetrics dm = new DisplayMetrics();
        Context context = AppContextHolder.getAppContext();
        // Without an application context there is no WindowManager, and the load fails with
        // AdRuntimeException rather than guessing a size.
        Object defaultDisplay = context != null ? context.getSystemService(WindowManager.class) : null;
        if (defaultDisplay == null) {
            throw new AdRuntimeException(StringDecoder2.decode(""));
        }
        WindowManager windowManager = (android.view.WindowManager) defaultDisplay;

        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int widthPixels = dm.widthPixels;
        DensityUtil instance = DensityUtil.instance;
        Context context2 = this.getContext();
        Preconditions.checkExpressionValueIsNotNull(context2, StringDecoder2.decode(""));
        // The screen width is converted from pixels to dp and serves as the fallback width.
        int defaultWidth = instance.px2dp(context2, widthPixels);
        int defaultHeight = 0;
        int adAcceptedWidth = this.config.getWidth();
        int expectHeight = this.config.getHeight();
        int containerWidth = listenerHolder.width;
        int containerHeight = listenerHolder.height;
        // The width is chosen in order: the config width, unless it is Integer.MIN_VALUE or 0;
        // else the container width, unless it is -1; else the screen width in dp. Example: config
        // 0 and container 320 give 320.
        int acceptedWidth = defaultWidth;
        if (adAcceptedWidth != Integer.MIN_VALUE && adAcceptedWidth != 0) {
            acceptedWidth = adAcceptedWidth;
        } else if (containerWidth != -1) {
            acceptedWidth = containerWidth;
        }
        // The height follows the same order, but a config height of 0 is accepted. If neither
        // source is usable, the height stays 0.
        int acceptedHeight = defaultHeight;
        if (expectHeight != Integer.MIN_VALUE) {
            acceptedHeight = expectHeight;
        } else if (containerHeight != -1) {
            acceptedHeight = containerHeight;
        }
        AdLogger.log(StringDecoder2.decode("") + adAcceptedWidth + StringDecoder2.decode("") + expectHeight + StringDecoder2.decode("") + acceptedWidth + StringDecoder2.decode("") + acceptedHeight + StringDecoder2.decode("") + containerWidth + StringDecoder2.decode("") + containerHeight);
        EventTracker.logKindK(request.slotId, AdAdapter.TOUTIAO.mName);

        // The dp values are converted back to pixels, rounded by adding 0.5 before truncation.
        // Example: 360 dp at density 3.0 gives 1080.5, which becomes 1080 px.
        int gdtWidthPx = (int) (acceptedWidth * 1f * this.getContext().getResources().getDisplayMetrics().density + 0.5f);
        int gdtHeightPx = (int) (acceptedHeight * 1f * this.getContext().getResources().getDisplayMetrics().density + 0.5f);
        // The slot asks for exactly one ad at the computed pixel size. Its mediation extras carry
        // a video option that always autoplays muted, two integer values and a download policy
        // with no confirmation.
        adSlot = new AdSlot.Builder()
                .setCodeId(this.config.adUnitId)
                .setImageAcceptedSize(gdtWidthPx, gdtHeightPx)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder2.decode(""), new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                                .build())
                        .setExtraObject(StringDecoder2.decode(""), 1000)
                        .setExtraObject(StringDecoder2.decode(""), 2000)
                        .setExtraObject(StringDecoder2.decode(""), DownAPPConfirmPolicy.NOConfirm)
                        .build())
                .build();

        // Both failure and success go through callback.onAdLoaded; failures are told apart by the
        // AdErrorCode in the AdData2 they carry.
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, @Nullable String s) {
                callback.onAdLoaded(new AdData2(request, AdAdapter.TOUTIAO, AdErrorCode.FAILED, StringDecoder2.decode("") + s));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<TTFeedAd> feedAds) {
                // A null or empty list is reported as WRONG_RESPONSE, not as FAILED.
                if (feedAds == null || feedAds.isEmpty()) {
                    callback.onAdLoaded(new AdData2(request, AdAdapter.TOUTIAO, AdErrorCode.WRONG_RESPONSE, StringDecoder2.decode("")));
                } else {
                    // Only the first ad in the list is used. The render listener must be attached
                    // before render() is called, or the render result would not reach the
                    // callback.
                    final TTFeedAd feedAd = feedAds.get(0);
                    feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override
                        public void onAdClick() {
                            AdLogger.log(StringDecoder2.decode(""));
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.log(StringDecoder2.decode(""));
                        }

                        @Override
                        public void onRenderFail(@Nullable View view, @Nullable String msg, int code) {
                            AdLogger.log(StringDecoder2.decode("") + msg + StringDecoder2.decode("") + code);
                            // A render failure is reported as FAILED with the SDK message
                            // appended, even though the ad itself loaded.
                            callback.onAdLoaded(new AdData2(request, AdAdapter.TOUTIAO, AdErrorCode.FAILED, StringDecoder2.decode("") + msg));
                        }

                        @Override
                        public void onRenderSuccess(@Nullable View view, float width, float height, boolean isExpress) {
                            AdLogger.log(StringDecoder2.decode("") + width + StringDecoder2.decode("") + height);
                            // Success is reported only once rendering finishes; the result wraps
                            // the ad, its rendered view and the same callback.
                            callback.onAdLoaded(new FeedAdResult(feedAd, feedAd.getAdView(), callback));
                        }
                    });
                    feedAd.render();
                }
            }
        });

    }
}
