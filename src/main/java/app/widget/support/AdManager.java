package app.widget.support;

import android.app.Activity;
import android.content.Context;

import app.widget.core.RewardAdModule;

// Reward ad of the theme detail (the ad engine's reward module): preloaded when the page opens, shown for unlock-by-ad.
public final class AdManager {
    public static void loadAd(Context context, int count, int type, String slot, LoadResultListener listener) {
        RewardAdModule.preload(context, slot, listener::onResult);
    }

    public static void showReward(Activity activity, String slot, Runnable rewarded) {
        RewardAdModule.show(activity, slot, rewarded);
    }
}
