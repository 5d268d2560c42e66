/*
 * Loads a splash ad through the SplashAD SDK class without showing it, and turns the SDK's
 * callbacks into LoadCallbackImpl calls and EventTracker events. load() fails early through
 * onLoadFailed when there is no cached config, no unit config or no current activity; otherwise it
 * records a request, builds the SplashAD on the current activity and fetches. A loaded ad is
 * wrapped in LoadedSplashAd and handed to the callback's listener. Countdown ticks recorded in the
 * listener decide whether a dismissal counts as a skip or a close.
 */
package app.widget;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdLoader extends AdLoader {
    public final String placementId;
    public SplashAD splashAd;

    public SplashAdLoader(@NotNull Context context, @Nullable AdConfig.AdUnitConfig config, @NotNull String placementId) {
        super(context, config);
        Preconditions.checkNotNullParameter(context, StringDecoder2.decode(""));
        Preconditions.checkNotNullParameter(placementId, StringDecoder2.decode(""));
        this.placementId = placementId;
    }

    @Override
    public void load(@NotNull final LoadCallback callback, final int requestCode) {
        Preconditions.checkNotNullParameter(callback, StringDecoder2.decode(""));
        Logger5.log(StringDecoder2.decode(""));
        AdConfig config = AdConfigManager.getCachedConfig();
        if (config != null) {
            if (config.getUnitConfig(StringDecoder2.decode("")) == null) {
                String message = StringDecoder2.decode("");
                ((SplashAdManager.LoadCallbackImpl) callback).onLoadFailed(message);
                return;
            }

            // SplashAD is built on the current activity, so a null activity ends the load here.
            if (CurrentActivityHolder.getCurrentActivity() == null) {
                String message = StringDecoder2.decode("");
                ((SplashAdManager.LoadCallbackImpl) callback).onLoadFailed(message);
                return;
            }

            EventTracker.trackRequest(this.placementId, AdPlatform.GDT.mName);
            this.splashAd = new SplashAD(CurrentActivityHolder.getCurrentActivity(), this.unitConfig.adUnitId, new SplashADListener() {
                // Time of the last present or tick, and the countdown left at the last tick; both
                // start at 0.
                public long shownAtMs = 0;
                public long remainingMs = 0;

                @Override
                public void onADLoaded(long expireTimestamp) {
                    Logger5.log(StringDecoder2.decode(""));
                    LoadedSplashAd adData = new LoadedSplashAd(splashAd, callback, placementId, requestCode);
                    // A missing listener ends in a NullPointerException instead of a failure
                    // callback.
                    if (((SplashAdManager.LoadCallbackImpl) callback).listener == null) {
                        Preconditions.throwNpe();
                        throw null;
                    }
                    AdRequest.Listener adDataCallback = ((SplashAdManager.LoadCallbackImpl) callback).listener;
                    adDataCallback.onAdLoaded(adData);
                    EventTracker.trackLoaded(placementId, AdPlatform.GDT.mName);
                }

                @Override
                public void onADClicked() {
                    ((SplashAdManager.LoadCallbackImpl) callback).onClicked();
                    EventTracker.trackClick(placementId, AdPlatform.GDT.mName);
                }

                @Override
                public void onADExposure() {
                    Logger5.log(StringDecoder2.decode(""));
                }

                @Override
                public void onADPresent() {
                    shownAtMs = System.currentTimeMillis();
                    EventTracker.trackShown(placementId, AdPlatform.GDT.mName);
                    Logger5.log(StringDecoder2.decode("") + placementId);
                }

                @Override
                public void onNoAD(@NotNull AdError adError) {
                    Preconditions.checkNotNullParameter(adError, StringDecoder2.decode(""));
                    ((SplashAdManager.LoadCallbackImpl) callback).onLoadFailed(adError.getErrorMsg());
                    EventTracker.trackError(placementId, AdPlatform.GDT.mName);
                }

                @Override
                public void onADDismissed() {
                    // Dismissal before the remaining countdown has passed since the last tick
                    // counts as a skip. Example: a tick at 10,000 ms reporting 3,000 ms left, then
                    // dismissal at 10,500 gives 500 < 3,000, a skip; dismissal at 13,200 gives
                    // 3,200, a close. With no tick, remainingMs stays 0 and every dismissal is a
                    // close.
                    if (System.currentTimeMillis() - shownAtMs < remainingMs) {
                        ((SplashAdManager.LoadCallbackImpl) callback).onSkipped();
                        EventTracker.trackSkip(placementId, AdPlatform.GDT.mName);
                    } else {
                        ((SplashAdManager.LoadCallbackImpl) callback).onClosed();
                        EventTracker.trackClose(placementId, AdPlatform.GDT.mName);
                    }
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    shownAtMs = System.currentTimeMillis();
                    remainingMs = millisUntilFinished;
                    Logger5.log(StringDecoder2.decode("") + millisUntilFinished + StringDecoder2.decode(""));
                }
            });
            // fetchAdOnly fetches without displaying; onADLoaded or onNoAD reports the result.
            this.splashAd.fetchAdOnly();
        } else {
            String message = StringDecoder2.decode("");
            ((SplashAdManager.LoadCallbackImpl) callback).onLoadFailed(message);
        }
    }

}
