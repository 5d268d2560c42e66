package app.widget;

/**
 * Receives the outcome of a native ad request.
 */
public interface AdSink {
    void onAdLoaded(AdNodeImpl node);

    void onError(AdData2 error);

    void onAdClicked();

    default void onAdReady(AdNodeImpl node) {
        onAdLoaded(node);
    }
}
