/*
 * Forwards GDT reward-video callbacks to an engine. The reward flag is set when onReward fires and
 * is read only when the ad closes, so the engine learns whether the video paid out.
 */
package app.widget;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Passes a GDT reward video's events on to its engine; the reward counts when the video closes.
 */
public class RewardAdListener implements RewardVideoADListener {
    public final AbstractVideoAdEngine engine;
    /**
     * Starts false and is set by onReward; nothing in this class resets it.
     */
    public boolean rewarded;

    public RewardAdListener(AbstractVideoAdEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onADLoad() {
        // The engine passes itself as the loaded ad.
        engine.onLoaded(engine);
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        engine.onADShow();
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward is only recorded here; the engine hears about it when the ad closes.
        rewarded = true;
    }

    @Override
    public void onADClick() {
        engine.onADClick();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
        // Reports true only if onReward fired before the close.
        engine.onAdClosed(rewarded);
    }

    @Override
    public void onError(AdError error) {
        // The code and message are joined with a space, so code 1 with message "m" becomes "1 m".
        engine.onLoadFailed(error.getErrorCode() + " " + error.getErrorMsg());
    }
}
