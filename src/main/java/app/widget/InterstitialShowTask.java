/*
 * A Runnable that shows the interstitial ad held by a WinAd full screen over the given activity.
 * The ad field is read only when run() executes, and if no ad is held the task does nothing.
 */
package app.widget;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialShowTask implements Runnable {
    public final WinAd adHolder;
    public final Activity activity;

    public InterstitialShowTask(WinAd adHolder, Activity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public void run() {
        UnifiedInterstitialAD interstitialAd = adHolder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }
}
