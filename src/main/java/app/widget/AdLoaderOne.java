/*
 * Loads one interstitial for a full-screen waterfall step and reports to its LoadCallback. load
 * needs a resumed activity and a unit config, otherwise it fails at once with NOT_READY. When both
 * are present, it builds the SDK ad with a listener and starts loading. A received ad is wrapped
 * in WinAd and its win notification runs. The callback then gets a NativeAd whose show action
 * comes from action(win), which subclasses override.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT interstitial (half screen). A loaded ad wins its bidding at its ECPM; it is destroyed when closed.
 */
public class AdLoaderOne extends AdLoader {
    public AdLoaderOne(Context context, AdConfig.AdConfigItem item) {
        super(context, item);
    }

    @Override
    public AdAdapter getAdapter() {
        return AdAdapter.PRIMARY;
    }

    @Override
    public void load(AdRequest request, LoadCallback callback) {
        Activity activity = AppContextHolder.getResumedActivity();
        if (activity == null || unitConfig == null) {
            callback.onFailed(new AdData(request, getAdapter(), AdErrorCode.NOT_READY, ""));
            return;
        }
        // The one-element array lets the listener, which is created inside the constructor call,
        // reach the ad object once the assignment has finished.
        UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, unitConfig.adUnitId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                WinAd win = new WinAd(ad[0]);
                new WinNotifyTask3(win).run();
                callback.onLoaded(new NativeAd(getAdapter(), action(win)));
            }

            @Override
            public void onNoAD(AdError error) {
                // Error code 5004 is reported as NO_FILL and any other code as LOAD_ERROR; the
                // SDK's numeric code is also kept as text in sdkCode.
                AdData data = new AdData(request, getAdapter(), error.getErrorCode() == 5004 ? AdErrorCode.NO_FILL : AdErrorCode.LOAD_ERROR, error.getErrorMsg());
                data.sdkCode = String.valueOf(error.getErrorCode());
                callback.onFailed(data);
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                callback.onClicked();
            }

            @Override
            public void onADClosed() {
                // DestroyAdTask runs on the ad before the callback hears of the close.
                new DestroyAdTask(new InterstitialAdHolder(ad[0])).run();
                callback.onClosed();
            }
        });
        // Loading starts only after ad[0] is set, so every listener event sees a non-null ad.
        ad[0].loadAD();
    }

    /**
     * Default show action, which shows the interstitial held by the WinAd; AdLoaderTwo replaces
     * it.
     */
    AdAction action(WinAd win) {
        return new InterstitialShowAction(win.interstitialAd);
    }
}
