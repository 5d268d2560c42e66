package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Where a lost bid's notice goes.
 */
public class LossNotifier {
    public final UnifiedInterstitialAD connection;

    public LossNotifier(UnifiedInterstitialAD ad) {
        this.connection = ad;
    }
}
