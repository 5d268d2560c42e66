package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Holds a GDT interstitial until it is destroyed.
 */
public class InterstitialAdHolder {
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdHolder(UnifiedInterstitialAD interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
