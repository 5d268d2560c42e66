// Stand-in for the GDT (Tencent) ad SDK: SplashAD (a placeholder "Ad" shown in the container, ticking each second until it closes).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qq.e.comm.util.AdError;
import stubs.ads.AdStub;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;
    private boolean loaded, shown;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        int mode = AdStub.gdt;
        // Fill, no-fill or error comes from the AdStub.gdt switch, not from the GDT SDK's servers,
        // and a fill always expires 1800000 ms (30 minutes) later.
        AdStub.post(() -> {
            if (mode != AdStub.FILL) {
                listener.onNoAD(AdError.of(mode));
            } else {
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 1800000L);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null) return;
        shown = true;
        TextView v = AdStub.view(container.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        v.setOnClickListener(x -> listener.onADClicked());
        container.removeAllViews();
        container.addView(v);
        listener.onADPresent();
        listener.onADExposure();
        tick(AdStub.showMillis);
    }

    private void tick(long left) {
        listener.onADTick(left);
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        AdStub.postDelayed(() -> tick(Math.max(0, left - 1000)), Math.min(1000, left));
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
