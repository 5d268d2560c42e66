package app.widget;

import com.qq.e.ads.splash.SplashAD;

/**
 * Holds the GDT splash whose zoom-out picture SplashZoomOutTask fetches.
 */
public class ResultSupplier {
    public SplashAD splashAd;

    public Object get() {
        return splashAd;
    }

    public Object supply() {
        return splashAd;
    }
}
