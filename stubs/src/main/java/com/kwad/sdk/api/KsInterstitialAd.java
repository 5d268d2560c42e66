// Stand-in for the Kuaishou ad SDK: KsInterstitialAd, a full-screen placeholder "Ad".
package com.kwad.sdk.api;

import android.app.Activity;
import stubs.ads.AdStub;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored in this stub.
     */
    public void showInterstitialAd(Activity activity, Object videoPlayConfig) {
        AdInteractionListener l = listener;
        if (AdStub.showFullScreen(activity, () -> { if (l != null) l.onAdClicked(); }, () -> { if (l != null) l.onAdClosed(); }) != null && l != null) l.onAdShow();
    }
}
