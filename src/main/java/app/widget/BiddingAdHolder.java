package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT ad that lost its bidding: where its loss notice goes.
 */
public class BiddingAdHolder {
    public final UnifiedInterstitialAD biddingAd;
    public final UnifiedInterstitialAD ad;

    public BiddingAdHolder(UnifiedInterstitialAD ad) {
        this.biddingAd = ad;
        this.ad = ad;
    }
}
