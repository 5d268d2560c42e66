package app.widget;

/**
 * The splash ad API: what a splash request reports to its screen.
 */
public final class AdApi {
    public interface AdLoadListener {
        void onError(String msg);

        void onAdClicked();

        void onAdSkipped();

        void onAdClosed();

        /** The ad is on screen. */
        default void onAdShow() {
        }
    }
}
