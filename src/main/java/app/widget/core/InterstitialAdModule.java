package app.widget.core;

import app.widget.AdCache;
import app.widget.InterstitialLoaderImpl;
import app.widget.LoaderHolder;

/**
 * The interstitial ad module: installs the interstitial loader that AppUtils.showInterstitialAd uses.
 */
public class InterstitialAdModule extends AdModule {
    @Override
    public void install() {
        super.install();
        InterstitialLoaderImpl loader = new InterstitialLoaderImpl();
        LoaderHolder.interLoader = loader;
        Modules.INSTANCE.setCommonInter(loader);
        AdCache.INSTANCE.setCommonInter(loader);
    }
}
