package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A loaded GDT interstitial shown as a dialog (ShowDialogTask).
 */
public class InterstitialAdLoader extends InterstitialAdHolder {
    public InterstitialAdLoader(UnifiedInterstitialAD interstitialAd) {
        super(interstitialAd);
    }
}
