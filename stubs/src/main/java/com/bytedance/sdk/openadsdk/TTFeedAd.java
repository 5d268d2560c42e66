// Stand-in for the Pangle (CSJ) ad SDK: TTFeedAd, a placeholder "Ad" feed view rendered on request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import stubs.ads.AdStub;

public class TTFeedAd {
    private final View view;
    private MediationExpressRenderListener listener;

    TTFeedAd(Context context) {
        view = AdStub.view(context, () -> { if (listener != null) listener.onAdClick(); },
                () -> { if (listener != null) listener.onAdShow(); });
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    /**
     * Render always reports success in this stub, with -1 and -2 as the size, and never calls
     * onRenderFail.
     */
    public void render() {
        AdStub.post(() -> { if (listener != null) listener.onRenderSuccess(view, -1, -2, true); });
    }

    public View getAdView() {
        return view;
    }
}
