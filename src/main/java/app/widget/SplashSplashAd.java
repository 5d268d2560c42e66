/*
 * Wraps a loaded splash ad with its placement id and index, and shows it in the container it is
 * given.
 */
package app.widget;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * A loaded Pangle (CSJ) splash.
 */
public class SplashSplashAd extends SplashAd {
    public final CSJSplashAd ad;
    public final String placementId;
    public final int index;

    public SplashSplashAd(CSJSplashAd ad, String placementId, int index) {
        this.ad = ad;
        this.placementId = placementId;
        this.index = index;
    }

    @Override
    public void show(ViewGroup container) {
        // With a null ad, show does nothing.
        if (ad != null) ad.showSplashView(container);
    }
}
