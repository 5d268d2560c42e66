// Stand-in for the Kuaishou ad SDK: KsFeedAd, a placeholder "Ad" feed view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import stubs.ads.AdStub;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new placeholder view, and a click only reports onAdClicked.
     */
    public View getFeedView(Context context) {
        return AdStub.view(context, () -> { if (listener != null) listener.onAdClicked(); },
                () -> { if (listener != null) listener.onAdShow(); });
    }
}
