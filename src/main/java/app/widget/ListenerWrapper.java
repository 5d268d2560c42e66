/*
 * Adapts AdCallback events to an AdListener and counts shows on the loader; callback refers to
 * this same object.
 */
package app.widget;

/**
 * Joins an interstitial request to its screen listener: shows the loaded ad and reports what follows.
 */
public class ListenerWrapper implements AdCallback {
    public final InterstitialLoaderImpl loader;
    public final AdListener listener;
    public final AdCallback callback = this;

    public ListenerWrapper(InterstitialLoaderImpl loader, AdListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onAdRewarded(AdReward ad) {
        // Shows before counting and reporting, so onAdShow follows an actual show call.
        ad.show();
        loader.shown++;
        listener.onAdShow(new AdInfo(""));
    }

    @Override
    public void onAdError(AdData2 error) {
        // A null error reaches the listener as the text null.
        listener.onError(String.valueOf(error));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdDismiss();
    }
}
