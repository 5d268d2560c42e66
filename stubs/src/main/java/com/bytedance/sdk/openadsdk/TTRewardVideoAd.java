// Stand-in for the Pangle (CSJ) ad SDK: TTRewardVideoAd, a full-screen placeholder "Ad"; rewarded when it closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import stubs.ads.AdStub;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean valid, int type, Bundle extra);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The reward here is fixed at amount 1 with an empty name and is granted only when the
     * placeholder closes, with no server check.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) return;
        shown = true;
        RewardAdInteractionListener l = listener;
        if (AdStub.showFullScreen(activity, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "", 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            l.onAdClose();
        }) == null) {
            l.onVideoError();
            return;
        }
        l.onAdShow();
    }
}
