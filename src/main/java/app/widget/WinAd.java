package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT interstitial that won its bidding: its price is the ECPM it reports.
 */
public class WinAd extends InterstitialAdHolder {
    public final UnifiedInterstitialAD biddingAd;

    public WinAd(UnifiedInterstitialAD ad) {
        super(ad);
        this.biddingAd = ad;
    }

    public double getCpm() {
        return biddingAd.getECPM();
    }
}
