/*
 * Runnable that tears down the interstitial ad kept by an InterstitialAdHolder, destroying it and
 * clearing the holder's field so later runs do nothing.
 */
package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class DestroyAdTask implements Runnable {
    public final InterstitialAdHolder adHolder;

    public DestroyAdTask(InterstitialAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void run() {
        InterstitialAdHolder holder = this.adHolder;
        UnifiedInterstitialAD interstitialAd = holder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            holder.interstitialAd = null;
        }
    }
}
