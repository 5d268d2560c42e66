/*
 * Ad action that wraps one loaded UnifiedInterstitialAD and shows it on whichever activity
 * AppContextHolder reports as resumed.
 */
package app.widget;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.jetbrains.annotations.NotNull;

public final class InterstitialShowAction extends AdAction {
    @NotNull
    public final UnifiedInterstitialAD ad;

    @Override
    public int getType() {
        return 536871040;
    }

    @Override
    public void show() {
        this.ad.show(AppContextHolder.getResumedActivity());
    }

    public InterstitialShowAction(@NotNull UnifiedInterstitialAD ad) {
        super();
        // A null ad is rejected here before it is stored, so show() can rely on the field.
        Preconditions.checkArgumentNotNull(ad, StringDecoder2.decode(""));
        this.ad = ad;
    }
}
