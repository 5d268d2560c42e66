package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A bid loader's ad: where its loss notice goes.
 */
public class BidLoader {
    public final UnifiedInterstitialAD ad;

    public BidLoader(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }
}
