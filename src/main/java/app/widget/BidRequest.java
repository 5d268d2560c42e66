package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A bid request's ad: where its loss notice goes.
 */
public class BidRequest {
    public final UnifiedInterstitialAD ad;

    public BidRequest(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }
}
