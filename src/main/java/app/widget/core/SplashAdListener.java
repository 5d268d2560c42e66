package app.widget.core;

/**
 * What a cold-start splash reports to SplashActivity.
 */
public interface SplashAdListener {
    void onAdLoaded(AdInfo adInfo);

    void onError(String msg);

    void onAdClicked();

    void onAdDismiss();
}
