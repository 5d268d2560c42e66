/*
 * Holds a first-in, first-out queue of preloaded native ads behind a singleton. preload() runs a
 * series of guards and, if all pass, starts one asynchronous load whose listener appends the ad to
 * the tail. takeAd() hands out the oldest queued ad and can optionally start a refill through
 * preload(). Both methods stop early when LogSwitch reports the feature disabled.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dl.zuimei.desk.icon.bean.ServerCommonConfig;

import java.util.LinkedList;

public class NativeAdCache {
    public static final String TAG = StringHelper.getString("");

    public final LinkedList<NativeAd> ads = new LinkedList<>();

    /**
     * Starts at most one ad request per call. max caps how many ads may already be queued, and
     * each guard below logs and returns early.
     */
    public void preload(String adSlot, int max) {
        int nativeAdLoadLimit = AppUtils.getIntConfig(StringHelper.getString(""));
        int nativeAdShowLimit = AppUtils.getIntConfig(StringHelper.getString(""));
        String msg = StringHelper.getString("") + nativeAdLoadLimit + StringHelper.getString("") + nativeAdShowLimit;
        Logger.warn(TAG, msg);
        // Loading stops once the stored load counter passes 50.
        if (nativeAdLoadLimit > 50) {
            String msg2 = StringHelper.getString("") + adSlot + StringHelper.getString("");
            Logger.warn(TAG, msg2);
            return;
        }
        ServerCommonConfig serverConfig = LogSwitch.serverConfig;
        // With no server config loaded, the show limit defaults to 15. For example, a stored show
        // count of 16 then blocks preloading.
        int maxShow = serverConfig == null ? 15 : serverConfig.getNativeAdShowLimit();
        if (nativeAdShowLimit > maxShow) {
            String msg3 = StringHelper.getString("") + adSlot + StringHelper.getString("");
            Logger.warn(TAG, msg3);
            return;
        }
        if (LogSwitch.isDisabled()) {
            String msg4 = StringHelper.getString("") + adSlot + StringHelper.getString("");
            Logger.info(TAG, msg4);
            return;
        }
        // Only ads already in the queue count toward max; requests still loading are not counted.
        if (ads.size() >= max) {
            String msg5 = StringHelper.getString("") + adSlot + StringHelper.getString("") + max;
            Logger.info(TAG, msg5);
            return;
        }

        Context context = AppContextHolder.Holder.instance.getContext();
        int width = AppUtils.calcAdWidth(context, AppUtils.getScreenWidth(context));
        AppUtils.recordEvent(StringHelper.getString(""));
        String msg6 = StringHelper.getString("") + adSlot + StringHelper.getString("");
        Logger.info(TAG, msg6);

        // Width comes from the screen width, and height is passed as 0.
        NativeAdLoader.loadNativeAd(AppContextHolder.Holder.instance.getContext(), width, 0, adSlot, new NativeAdListener() {

            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                String msg = StringHelper.getString("") + adSlot + StringHelper.getString("");
                Logger.info(TAG, msg);
                // Loaded ads join the tail, while takeAd() removes from the head, so the oldest ad
                // is served first.
                ads.add(nativeAd);
            }

            @Override
            public void onError(@NonNull String s) {
                String msg = StringHelper.getString("") + adSlot + StringHelper.getString("") + s;
                Logger.warn(TAG, msg);
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Returns null when disabled or when the queue is empty. With preload set, the refill uses max
     * 1, so it only requests a new ad when the queue holds no ads after this call's check.
     */
    public NativeAd takeAd(String adSlot, boolean preload) {
        if (LogSwitch.isDisabled()) {
            String msg = StringHelper.getString("");
            Logger.warn(TAG, msg);
            return null;
        }
        if (ads.isEmpty()) {
            String msg2 = StringHelper.getString("");
            Logger.warn(TAG, msg2);
            if (preload) {
                preload(adSlot, 1);
            }
            return null;
        }

        NativeAd first = ads.getFirst();
        ads.removeFirst();
        AppUtils.recordEvent(StringHelper.getString(""));
        String msg3 = StringHelper.getString("");
        Logger.info(TAG, msg3);
        if (preload) {
            preload(adSlot, 1);
        }

        return first;
    }

    public static NativeAdCache getInstance() {
        return Holder.instance;
    }

    /**
     * The instance is created once, when Holder is first initialized by getInstance(); JVM class
     * initialization makes that creation happen only once.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final NativeAdCache instance = new NativeAdCache();
    }
}
