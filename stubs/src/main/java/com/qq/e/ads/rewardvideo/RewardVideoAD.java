// Stand-in for the GDT (Tencent) ad SDK: RewardVideoAD (a full-screen placeholder "Ad"; rewarded when it closes).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import stubs.ads.AdStub;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        int mode = AdStub.gdt;
        AdStub.post(() -> {
            if (mode != AdStub.FILL) {
                listener.onError(AdError.of(mode));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) return;
        shown = true;
        // After AdStub.showMillis the placeholder fires complete, reward and close together; the
        // GDT SDK plays a real video, and close waits for the user.
        if (AdStub.showFullScreen(activity, listener::onADClick, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        }) == null) {
            listener.onError(new AdError(4014, "no activity"));
            return;
        }
        listener.onADShow();
        listener.onADExpose();
    }
}
