/*
 * Wraps a loaded Kuaishou feed ad for display. The constructor registers its interaction listener
 * at once, so clicks and shows reach the callback from creation on, and renderView supplies the
 * ad's view.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;

/**
 * A loaded Kuaishou feed ad: its view, with clicks and shows passed on to the request.
 */
public class KsFeedAdResult extends AdError2 {
    public final KsFeedAd ad;
    public final BaseAdLoader.FullAdCallback callback;

    public KsFeedAdResult(KsFeedAd ad, BaseAdLoader.FullAdCallback callback) {
        this.ad = ad;
        this.callback = callback;
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdShow() {
                callback.onShow();
            }

            @Override
            public void onDislikeClicked() {
            }
        });
    }

    @Override
    public int getViewType() {
        return 268435586;
    }

    @Override
    public View renderView(ViewGroup container, AdListenerHolder holder) {
        // Clears the container but does not add the returned view; the caller adds it.
        container.removeAllViews();
        return ad.getFeedView(container.getContext());
    }
}
