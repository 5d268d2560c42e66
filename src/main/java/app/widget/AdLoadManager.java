package app.widget;

/**
 * Splash load management: the callback a loaded Pangle splash goes to.
 */
public final class AdLoadManager {
    public interface Callback {
        void onAdLoaded(SplashAd ad);
    }
}
