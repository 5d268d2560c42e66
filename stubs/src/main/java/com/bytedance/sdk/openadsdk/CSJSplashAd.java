// Stand-in for the Pangle (CSJ) ad SDK: CSJSplashAd, a placeholder "Ad" splash that closes after stubs.ads.AdStub.showMillis.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import stubs.ads.AdStub;

public class CSJSplashAd {
    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return new MediationBaseManager();
    }

    /**
     * A click here only reports onSplashAdClick and opens nothing, unlike a real splash, which
     * opens its landing page.
     */
    public void showSplashView(ViewGroup container) {
        if (shown || container == null) return;
        shown = true;
        TextView v = AdStub.view(container.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        v.setOnClickListener(x -> { if (listener != null) listener.onSplashAdClick(this); });
        container.removeAllViews();
        container.addView(v);
        if (listener != null) listener.onSplashAdShow(this);
        AdStub.postDelayed(() -> { if (listener != null) listener.onSplashAdClose(this, 2); }, AdStub.showMillis);
    }
}
