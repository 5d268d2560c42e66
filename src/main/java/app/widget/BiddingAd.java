package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT ad in bidding: where its win notice goes, and its price.
 */
public class BiddingAd {
    public final UnifiedInterstitialAD winNotifier;

    public BiddingAd(UnifiedInterstitialAD ad) {
        this.winNotifier = ad;
    }

    public double getCpm() {
        return winNotifier.getECPM();
    }
}
