// Stand-in for the Pangle (CSJ) ad SDK: TTNativeExpressAd, a placeholder "Ad" express (banner) view rendered on request.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import stubs.ads.AdStub;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context) {
        view = AdStub.view(context, () -> { if (listener != null) listener.onAdClicked(getExpressAdView(), 0); },
                () -> { if (listener != null) listener.onAdShow(getExpressAdView(), 0); });
        ((TextView) view).setText("");
    }

    /** The express view stays blank until it is rendered; then onRenderSuccess follows. */
    public void render() {
        ((TextView) view).setText("Ad");
        AdStub.post(() -> { if (listener != null) listener.onRenderSuccess(view, -1, -2); });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub, so the banner never rotates.
     */
    public void setSlideIntervalTime(int ms) {
    }

    /**
     * Ignored in this stub, so no dislike dialog is shown and the callback is never called.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return view;
    }
}
