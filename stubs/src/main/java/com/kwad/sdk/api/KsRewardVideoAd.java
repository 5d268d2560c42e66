// Stand-in for the Kuaishou ad SDK: KsRewardVideoAd, a full-screen placeholder "Ad"; rewarded when it closes.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import stubs.ads.AdStub;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long time);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extra);

        void onExtraRewardVerify(int extraReward);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reward is always granted when the placeholder closes, and onExtraRewardVerify and
     * onVideoSkipToEnd are never called.
     */
    public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        if (AdStub.showFullScreen(activity, l::onAdClicked, () -> {
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onRewardVerify(new HashMap<>());
            l.onPageDismiss();
        }) == null) {
            l.onVideoPlayError(0, 0);
            return;
        }
        l.onVideoPlayStart();
    }
}
