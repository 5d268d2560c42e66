// Stand-in for the GDT (Tencent) ad SDK: UnifiedInterstitialAD (a full-screen placeholder "Ad").
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.comm.util.AdError;
import stubs.ads.AdStub;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean loaded, shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        int mode = AdStub.gdt;
        AdStub.post(() -> {
            if (mode != AdStub.FILL) {
                listener.onNoAD(AdError.of(mode));
            } else {
                loaded = true;
                listener.onADReceive();
            }
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void show(Activity activity) {
        if (!isValid()) return;
        shown = true;
        if (AdStub.showFullScreen(activity, listener::onADClicked, listener::onADClosed) != null) listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        loaded = false;
    }

    public int getECPM() {
        return AdStub.ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(AdStub.ecpm);
    }

    /**
     * Both bidding notifications are empty in this stub, so no win or loss is reported anywhere.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
