package app.widget;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Passes a Kuaishou interstitial's click and close on to its request.
 */
public class KsInteractionListener implements KsInterstitialAd.AdInteractionListener {
    public final AdLoader.LoadCallback callback;

    public KsInteractionListener(AdLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onClicked();
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClosed() {
        callback.onClosed();
    }
}
