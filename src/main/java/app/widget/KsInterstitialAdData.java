/*
 * Shows the stored Kuaishou interstitial over whichever activity AppContextHolder reports as
 * resumed when show is called.
 */
package app.widget;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * A loaded Kuaishou interstitial.
 */
public class KsInterstitialAdData implements AdReward {
    public final KsInterstitialAd ad;

    public KsInterstitialAdData(KsInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void show() {
        ad.showInterstitialAd(AppContextHolder.getResumedActivity(), null);
    }
}
