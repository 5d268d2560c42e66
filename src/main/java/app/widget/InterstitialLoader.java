package app.widget;

/**
 * The interstitial loader the interstitial module installs.
 */
public abstract class InterstitialLoader {
}
