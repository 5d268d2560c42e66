package app.widget;

/**
 * The interstitial loader: counts the interstitials it has shown.
 */
public class InterstitialLoaderImpl extends InterstitialLoader {
    public int shown;
}
