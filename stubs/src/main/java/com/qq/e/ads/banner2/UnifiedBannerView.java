// Stand-in for the GDT (Tencent) ad SDK: UnifiedBannerView, a placeholder "Ad" banner and its price (stubs.ads.AdStub.ecpm).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import stubs.ads.AdStub;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        addView(AdStub.view(activity));
        setOnClickListener(v -> listener.onADClicked());
    }

    public int getECPM() {
        return AdStub.ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(AdStub.ecpm);
    }
}
