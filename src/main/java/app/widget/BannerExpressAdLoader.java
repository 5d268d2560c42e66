/*
 * Loads one banner express ad through TTAdSdk and reports each outcome to a FullAdCallback. load
 * first checks that the shared AdSdkInitializer has finished. It then reads the screen width from
 * the resumed activity, resolves the express view size from the unit config and the slot request,
 * and calls loadBannerExpressAd. The anonymous listener maps SDK error numbers to AdErrorCode
 * values. On success it wires click and show forwarding, renders the first ad and hands its view
 * to the callback as an ExpressBannerAd. Failures arrive as AdData2 objects through onAdLoaded,
 * the same method that receives a loaded ad.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerExpressAdLoader extends BaseAdLoader {
    public int randomBound;

    public BannerExpressAdLoader(@Nullable Context context, @Nullable AdConfig.AdUnitConfig adUnitConfig) {
        super(context, adUnitConfig);
        this.randomBound = 12333;
    }

    @Override
    @NotNull
    public AdPlatform createAdapter() {
        return AdPlatform.BYTEDANCE;
    }

    @Override
    public void load(@NotNull final AdRequest adRequest, @NotNull AdListenerHolder adSlotConfig, @NotNull final BaseAdLoader.FullAdCallback fullAdCallback) {
        Boolean initialized;
        Preconditions.checkParameter(adRequest, StringDecoder.decode(""));
        Preconditions.checkParameter(adSlotConfig, StringDecoder.decode(""));
        Preconditions.checkParameter(fullAdCallback, StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        AdSdkInitializer adSdkInitializer = AdSdkInitializer.getInstance();
        WindowManager windowManager = null;
        // The flag comes from the singleton; a missing singleton and a null flag both lead to
        // Preconditions.fail().
        if (adSdkInitializer != null) {
            initialized = adSdkInitializer.initialized;
        } else {
            initialized = null;
        }
        if (initialized == null) {
            Preconditions.fail();
            throw null;
        }
        // An SDK that exists but is not yet initialized is answered with CONFIG_ERROR, and no
        // request is made.
        if (!initialized.booleanValue()) {
            AdData2 adData2 = new AdData2(adRequest, AdPlatform.BYTEDANCE, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
            ((AdCallbackAdapter) fullAdCallback).onAdLoaded(adData2);
            return;
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // onLoadFailed is called here on each attempt that gets past the init check, before sizing
        // and before the SDK request.
        fullAdCallback.onLoadFailed();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics come from the resumed activity. With no resumed activity or no WindowManager,
        // load throws NullCastException instead of answering through the callback.
        Activity resumedActivity = AppContextHolder.getResumedActivity();
        if (resumedActivity != null) {
            windowManager = resumedActivity.getSystemService(WindowManager.class);
        }
        if (windowManager == null) {
            throw new NullCastException(StringDecoder.decode(""));
        }
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Context context = getContext();
        Preconditions.checkNotNull(context, StringDecoder.decode(""));
        int expressWidth = DensityUtil.pxToDp(context, displayMetrics.widthPixels);
        int expressHeight = 0;
        int width = this.config.getWidth();
        int height = this.config.getHeight();
        int requestWidth = adSlotConfig.width;
        int requestHeight = adSlotConfig.height;
        // For width, a config value other than Integer.MIN_VALUE and 0 wins, then a request width
        // other than -1, then the screen width. For example, config 0 with request 320 gives 320,
        // and config 300 with request 320 gives 300.
        if (width == Integer.MIN_VALUE || width == 0) {
            if (requestWidth != -1) {
                expressWidth = requestWidth;
            }
        } else {
            expressWidth = width;
        }
        // For height, only Integer.MIN_VALUE counts as unset in the config, so a config height of
        // 0 is used. Otherwise a request height other than -1 is taken, and with neither the
        // height stays 0.
        if (height != Integer.MIN_VALUE) {
            expressHeight = height;
        } else if (requestHeight != -1) {
            expressHeight = requestHeight;
        }
        Logger5.debug(StringDecoder.decode("") + width + StringDecoder.decode("") + height
                + StringDecoder.decode("") + expressWidth + StringDecoder.decode("") + expressHeight
                + StringDecoder.decode("") + requestWidth + StringDecoder.decode("") + requestHeight);
        // The express size is the width and height resolved above, while the image size is fixed
        // at 640 by 100.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(this.config.adUnitId).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressWidth, expressHeight).setImageAcceptedSize(640, 100).build();
        TTAdSdk.getAdManager().createAdNative(AppContextHolder.getResumedActivity()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errno, @NotNull String msg) {
                AdErrorCode adErrorCode;
                AdPlatform platform;
                String extra;
                Preconditions.checkParameter(msg, StringDecoder.decode(""));
                Logger5.debug(StringDecoder.decode("") + errno + StringDecoder.decode("") + msg);
                // Error mapping: -8 becomes TOO_FREQUENT, -2 NETWORK_ERROR, 20001 NO_FILL, 40004
                // CONFIG_ERROR, and any other number LOAD_ERROR. Every branch uses BYTEDANCE.
                if (errno == -8) {
                    adErrorCode = AdErrorCode.TOO_FREQUENT;
                    extra = StringDecoder.decode("");
                    platform = AdPlatform.BYTEDANCE;
                } else if (errno != -2) {
                    if (errno != 20001) {
                        if (errno != 40004) {
                            adErrorCode = AdErrorCode.LOAD_ERROR;
                            extra = StringDecoder.decode("");
                            platform = AdPlatform.BYTEDANCE;
                        } else {
                            adErrorCode = AdErrorCode.CONFIG_ERROR;
                            extra = StringDecoder.decode("");
                            platform = AdPlatform.BYTEDANCE;
                        }
                    } else {
                        adErrorCode = AdErrorCode.NO_FILL;
                        extra = StringDecoder.decode("");
                        platform = AdPlatform.BYTEDANCE;
                    }
                } else {
                    adErrorCode = AdErrorCode.NETWORK_ERROR;
                    extra = StringDecoder.decode("");
                    platform = AdPlatform.BYTEDANCE;
                }
                AdData2 error = new AdData2(adRequest, platform, adErrorCode, extra);
                // The raw SDK number survives the mapping as text, e.g. -8 is stored as "-8".
                error.sdkCode = String.valueOf(errno);
                fullAdCallback.onAdLoaded(error);
            }

            @Override
            public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
                Preconditions.checkParameter(ads, StringDecoder.decode(""));
                Logger5.debug(StringDecoder.decode(""));
                TTNativeExpressAd expressAd = ads.get(0);
                expressAd.setSlideIntervalTime(60000);
                // Clicks and shows reach the outer callback, but render failure and success are
                // only logged, so a render failure produces no error result.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(@Nullable View view, int type) {
                        Logger5.debug(StringDecoder.decode(""));
                        fullAdCallback.onAdClicked();
                    }

                    @Override
                    public void onAdShow(@Nullable View view, int type) {
                        fullAdCallback.onShow();
                        Logger5.debug(StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderFail(@Nullable View view, @NotNull String msg, int errno) {
                        Preconditions.checkParameter(msg, StringDecoder.decode(""));
                        Logger5.debug(StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(@Nullable View view, float width2, float height2) {
                        Logger5.debug(StringDecoder.decode("") + width2 + StringDecoder.decode("") + height2);
                    }
                });
                // The view is read right after render() starts and is delivered without waiting
                // for onRenderSuccess.
                expressAd.render();
                View expressAdView = expressAd.getExpressAdView();
                // A null view becomes a LOAD_ERROR result. Otherwise a dislike callback bound to
                // the view is attached with the current activity before the view is delivered.
                if (expressAdView != null) {
                    expressAd.setDislikeCallback(AppContextHolder.getCurrentActivity(), new BannerDislikeCallback(expressAdView));
                    fullAdCallback.onAdLoaded(new ExpressBannerAd(expressAdView));
                    return;
                }
                fullAdCallback.onAdLoaded(new AdData2(adRequest, AdPlatform.BYTEDANCE, AdErrorCode.LOAD_ERROR, StringDecoder.decode("")));
            }
        });
    }
}
