/*
 * Requests one Tencent native express ad sized for the current screen and slot, and turns each SDK
 * outcome into a call on the given callback. load first checks that an ad config exists and holds
 * the needed item. It then measures the display, picks a width and height in dp, converts them to
 * pixels and builds a NativeExpressAD bound to the current activity. A loaded ad reaches the
 * callback wrapped in a NativeExpressAdHolder, while missing prerequisites and SDK errors reach it
 * as AdData2 results that carry an AdErrorCode. Clicks and exposures are forwarded to the
 * callback, and close, leave-app and render events are only logged.
 */
package app.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import ddw.paz.log.LocalLogTag;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LocalLogTag("TencentNativeAdEngine")
public final class TencentNativeAdEngine extends BaseAdLoader {
    public TencentNativeAdEngine(@NotNull Context context, @Nullable AdConfig.AdUnitConfig config) {
        super(context, config);
    }

    @Override
    @NotNull
    public AdAdapter createAdapter() {
        return AdAdapter.TENCENT_NATIVE;
    }

    @Override
    public void load(@NotNull final AdRequest request, @NotNull AdListenerHolder slot, @NotNull final FullAdCallback callback) {
        Logger5.log(StringDecoder2.decode(""));
        final AdConfig adConfig = AdConfigManager.getConfig();
        // Without an ad config nothing is requested, and the closing else branch sends the
        // callback a NOT_READY result at once.
        if (adConfig != null) {
            final String item = adConfig.getItem(StringDecoder2.decode(""));
            // A missing config item also ends the load with a NOT_READY result, before any screen
            // measurement is done.
            if (item == null) {
                Logger5.log(StringDecoder2.decode(""));
                ((AdLoadDispatcher.ResultCallback) callback).onAdLoaded(new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.NOT_READY, StringDecoder2.decode("")));
                return;
            }

            // The display is measured through the application context's WindowManager; if the app
            // context or that service is absent, load throws AdRuntimeException instead of
            // reporting through the callback.
            final DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = null;
            Context appContext = AppContextHolder.getAppContext();
            if (appContext != null) {
                windowManager = appContext.getSystemService(WindowManager.class);
            }

            if (windowManager == null) {
                throw new AdRuntimeException(StringDecoder2.decode(""));
            } else {
                windowManager.getDefaultDisplay().getMetrics(dm);
                // The screen width, converted to dp, is the width used when neither the config nor
                // the slot supplies one.
                int screenWidth = dm.widthPixels;
                int width = DensityUtil.pxToDp(this.getContext(), screenWidth);
                callback.onLoadFailed();
                int configWidth = this.config.getWidth();
                int height = this.config.getHeight();
                int adWidth = slot.width;
                // Width order: a config width other than the Integer.MIN_VALUE marker and 0 wins,
                // then a slot width other than -1, then the screen width. For example, an unset
                // config width with a slot width of 300 gives 300 dp.
                int adHeight = slot.height;
                // Integer.MIN_VALUE marks a size the config leaves unset
                if (configWidth != Integer.MIN_VALUE && configWidth != 0) {
                    width = configWidth;
                } else if (adWidth != -1) {
                    width = adWidth;
                }

                // A config height is kept unless it is the unset marker, and only then does the
                // slot height apply, with a slot height of -1 turned into 0. So an unset config
                // with slot height -1 gives 0, and an unset config with slot height 250 gives 250.
                if (height == Integer.MIN_VALUE) {
                    if (adHeight == -1) {
                        height = 0;
                    } else {
                        height = adHeight;
                    }
                }

                int widthPx = DensityUtil.dpToPx(this.getContext(), width);
                int heightPx;
                // A height of 0, whether it comes from the config or from the fallback above, goes
                // to the SDK as ADSize.AUTO_HEIGHT so the SDK sizes the height itself, while the
                // width is always converted from dp.
                if (height == 0) {
                    heightPx = ADSize.AUTO_HEIGHT;
                } else {
                    heightPx = DensityUtil.dpToPx(this.getContext(), height);
                }

                Logger5.log(StringDecoder2.decode("") + widthPx + StringDecoder2.decode("") + heightPx);
                // The ad is built on the current activity rather than the app context, so if no
                // activity is current the load ends with NOT_READY.
                if (AppContextHolder.getCurrentActivity() == null) {
                    ((AdLoadDispatcher.ResultCallback) callback).onAdLoaded(new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.NOT_READY, StringDecoder2.decode("")));
                    return;
                }
                // The listener captures request and callback, so every SDK event for this load
                // reports to the callback passed into this call.
                NativeExpressAD nativeAd = new NativeExpressAD(AppContextHolder.getCurrentActivity(), new ADSize(widthPx, heightPx), this.config.adUnitId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADClicked(@NotNull NativeExpressADView view) {
                        Logger5.log(StringDecoder2.decode("") + view.getMeasuredHeight());
                        callback.onAdClicked();
                    }

                    @Override
                    public void onADClosed(@NotNull NativeExpressADView view) {
                        Logger5.log(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onADExposure(@NotNull NativeExpressADView view) {
                        Logger5.log(StringDecoder2.decode("") + view.getMeasuredHeight());
                        callback.onShow();
                    }

                    @Override
                    public void onADLeftApplication(@NotNull NativeExpressADView view) {
                        Logger5.log(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onADLoaded(@NotNull List adList) {
                        // Only the first view in the list is wrapped and delivered, together with
                        // the request's placement id and this engine's config; an empty list is
                        // reported as WRONG_RESPONSE.
                        if (!adList.isEmpty()) {
                            Logger5.log(StringDecoder2.decode(""));
                            BaseAdLoader.AdEventCallback loadedCallback = callback;
                            Context adContext = TencentNativeAdEngine.this.getContext();
                            loadedCallback.onAdLoaded(new NativeExpressAdHolder(adContext, (NativeExpressADView) adList.get(0), request.placementId, TencentNativeAdEngine.this.config));
                        } else {
                            callback.onAdLoaded(new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.WRONG_RESPONSE, StringDecoder2.decode("")));
                        }

                    }

                    @Override
                    public void onNoAD(@NotNull AdError error) {
                        AdData2 data = null;
                        // SDK codes 2002, 3001, 5001 and 5004 each map to their own AdErrorCode
                        // and keep the SDK message. Any other code becomes OTHER, with a message
                        // formatted from both the code and the SDK message.
                        switch (error.getErrorCode()) {
                            case 2002:
                                data = new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.ERROR_2002, error.getErrorMsg());
                                break;
                            case 3001:
                                data = new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.ERROR_3001, error.getErrorMsg());
                                break;
                            case 5001:
                                data = new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.ERROR_5001, error.getErrorMsg());
                                break;
                            case 5004:
                                data = new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.ERROR_5004, error.getErrorMsg());
                                break;
                            default:
                                data = new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.OTHER, String.format(StringDecoder2.decode(""), Arrays.copyOf(new Object[]{error.getErrorCode(), error.getErrorMsg()}, 2)));
                        }

                        // The plain SDK message is stored as well, because in the OTHER case the
                        // main message is replaced by a formatted one.
                        data.rawErrorMessage = error.getErrorMsg();
                        Logger5.log(String.format(StringDecoder2.decode(""), Arrays.copyOf(new Object[]{error.getErrorCode(), error.getErrorMsg()}, 2)));
                        Logger5.log(StringDecoder2.decode("") + data);
                        callback.onAdLoaded(data);
                    }

                    @Override
                    public void onRenderFail(@NotNull NativeExpressADView view) {
                        Logger5.log(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(@NotNull NativeExpressADView view) {
                        Logger5.log(StringDecoder2.decode(""));
                    }
                });
                // Video creatives autoplay only on Wi-Fi and start muted.
                nativeAd.setVideoOption((new VideoOption.Builder()).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
                nativeAd.setMaxVideoDuration(0);
                // One ad is requested, and its result arrives later through the listener, after
                // load has returned.
                nativeAd.loadAD(1);
                String itemFormat = StringDecoder2.decode("");
                Object[] itemArgs = {StringDecoder2.decode("") + item};
                // The Logger5.enabled check stops String.format from running when logging is off;
                // these two blocks log the config item and the ad unit id that were used.
                if (Logger5.enabled) {
                    Log.d(Logger5.tag, Logger5.formatMessage(String.format(itemFormat, itemArgs)));
                }
                String unitFormat = StringDecoder2.decode("");
                Object[] unitArgs = {StringDecoder2.decode("") + this.config.adUnitId};
                if (Logger5.enabled) {
                    Log.d(Logger5.tag, Logger5.formatMessage(String.format(unitFormat, unitArgs)));
                }
            }

        } else {
            ((AdLoadDispatcher.ResultCallback) callback).onAdLoaded(new AdData2(request, AdAdapter.TENCENT_NATIVE, AdErrorCode.NOT_READY, StringDecoder2.decode("")));
        }
    }
}
