package app.widget;

/**
 * What a cold-start splash reports to SplashActivity.
 */
public abstract class SplashAdCallback {
    public abstract void onAdLoaded(SplashAd ad);

    public abstract void onAdClicked();

    public abstract void onAdDismiss();

    public abstract void onError(String code);
}
