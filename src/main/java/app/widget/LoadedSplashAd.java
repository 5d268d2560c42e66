/*
 * Holds a loaded GDT splash with the callback, placement id and index it came with. show hands the
 * container to SplashAD.showAd; the other fields are only stored here.
 */
package app.widget;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded GDT splash.
 */
public class LoadedSplashAd extends SplashAd {
    public final SplashAD splashAd;
    public final AdLoader.LoadCallback callback;
    public final String placementId;
    public final int index;

    public LoadedSplashAd(SplashAD splashAd, AdLoader.LoadCallback callback, String placementId, int index) {
        this.splashAd = splashAd;
        this.callback = callback;
        this.placementId = placementId;
        this.index = index;
    }

    @Override
    public void show(ViewGroup container) {
        splashAd.showAd(container);
    }
}
