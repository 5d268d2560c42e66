package app.widget;

/**
 * What a splash (AdActivity) or an interstitial reports to its screen.
 */
public interface AdListener {
    default void onError(String info) {
    }

    default void onAdShow(AdInfo info) {
    }

    default void onAdDismiss() {
    }

    default void onAdClicked() {
    }
}
