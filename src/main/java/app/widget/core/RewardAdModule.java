/*
 * All state is static, so there is one waterfall walk and one pending show per process. preload
 * starts load at index 0 of the slot's sequence flow; load builds an engine for each entry and, on
 * failure, moves to the next index until one loads or the list ends. A loaded engine waits in
 * ready until showNow takes it. Every result reaches onResult through report, which clears it
 * first, so each listener hears at most one answer.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.function.Consumer;

import app.widget.AbstractVideoAdEngine;
import app.widget.AdAdapter;
import app.widget.AdConfig;
import app.widget.AdConfigManager;
import app.widget.AdFailureTracker;
import app.widget.AdPlatform;
import app.widget.AppContextHolder;
import app.widget.KsRewardVideoAdSlot;
import app.widget.Logger5;
import app.widget.RewardVideoAdEngine;
import app.widget.RewardVideoAdapter;

/**
 * The reward video module: loads a reward video through the slot's waterfall (GDT, Pangle, Kuaishou engines in the
 * configured order, falling through on failure) and shows it; the reward counts once the video is closed.
 */
public class RewardAdModule extends AdModule {
    /**
     * The loaded engine waiting to be shown; null before a load succeeds and after showNow takes
     * it.
     */
    static AbstractVideoAdEngine ready;
    /**
     * True while a waterfall walk runs; only onLoaded or fail clear it, and an entry's failure
     * leaves it set while the next entry is tried.
     */
    static boolean loading;
    /**
     * The activity that asked to show before a video was ready; onLoaded shows there, and fail
     * drops it.
     */
    static Activity showOn;
    /**
     * The reward action of the current show; onClosed takes it, and fail drops it.
     */
    static Runnable onRewarded;
    static Consumer<Boolean> onResult;

    /** Loads a reward video of the slot to show later; result (may be null) hears whether one loaded. */
    public static void preload(Context context, String slotId, Consumer<Boolean> result) {
        AdRuntime.init(context);
        // Replaces any earlier listener, which then never hears a result.
        onResult = result;
        if (ready != null && ready.isReady()) {
            report(true);
            return;
        }
        // A walk already running will report to the listener just stored, so no second walk
        // starts.
        if (loading) return;
        AdConfig config = AdConfigManager.getCachedConfig();
        AdConfig.SlotInfo slot = config == null ? null : config.getRewardSlot(slotId);
        // A missing cached config, an unknown slot or a disabled slot reports false without trying
        // any engine.
        if (slot == null || !slot.isSlotEnable) {
            fail("no reward slot " + slotId);
            return;
        }
        loading = true;
        load(context, slot.mSequenceFlow, 0);
    }

    /** Shows a reward video of the slot (loading one first if none is ready); rewarded runs once it closes rewarded. */
    public static void show(Activity activity, String slotId, Runnable rewarded) {
        // Stored first, so whichever engine ends up showing runs it from onClosed.
        onRewarded = rewarded;
        if (ready != null && ready.isReady()) {
            showNow(activity);
            return;
        }
        showOn = activity;
        // Passing onResult back in keeps the current listener through preload's assignment; showOn
        // lets onLoaded show the video as soon as it arrives, also when a walk is already running.
        preload(activity, slotId, onResult);
    }

    static void showNow(Activity activity) {
        AbstractVideoAdEngine engine = ready;
        // ready is cleared before showing, so an engine is shown at most once and the next show
        // starts a new load.
        ready = null;
        AppContextHolder.resumedActivity = activity;
        engine.show();
    }

    static void load(Context context, List<AdConfig.AdUnitConfig> flow, int index) {
        // Going past the end, e.g. index 3 of a three-entry flow, means every entry was skipped or
        // failed.
        if (index >= flow.size()) {
            fail("no reward video");
            return;
        }
        AdConfig.AdConfigItem item = (AdConfig.AdConfigItem) flow.get(index);
        AbstractVideoAdEngine engine = create(context, item);
        // Entries with an unknown name or blocked by AdFailureTracker are skipped without loading.
        if (engine == null || AdFailureTracker.isBlocked(item)) {
            load(context, flow, index + 1);
            return;
        }
        engine.listener = new AbstractVideoAdEngine.Listener() {
            @Override
            public void onLoaded(AbstractVideoAdEngine loaded) {
                // A success resets this entry's failure count.
                AdFailureTracker.resetFailures(item);
                loading = false;
                ready = loaded;
                report(true);
                // showOn is taken and cleared, so the waiting activity gets at most one automatic
                // show; if it is finishing, the video stays in ready.
                Activity activity = showOn;
                showOn = null;
                if (activity != null && !activity.isFinishing()) showNow(activity);
            }

            @Override
            public void onFailed(String msg) {
                Logger5.debug("reward " + item.name + " failed: " + msg);
                // The failure is recorded for this entry before the next one is tried.
                AdFailureTracker.recordError(item);
                load(context, flow, index + 1);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClosed(boolean rewarded) {
                // Taken and cleared before running, so a second close cannot reward again; a close
                // without reward drops the action.
                Runnable callback = onRewarded;
                onRewarded = null;
                if (rewarded && callback != null) callback.run();
            }
        };
        engine.load();
    }

    static AbstractVideoAdEngine create(Context context, AdConfig.AdConfigItem item) {
        // Matches the entry's name against the TENCENT_REWARD_VIDEO, TT_AD and KS adapter names;
        // any other name gives null, which load skips.
        if (AdAdapter.TENCENT_REWARD_VIDEO.mName.equals(item.name)) return new RewardVideoAdEngine(context, item);
        if (AdAdapter.TT_AD.mName.equals(item.name)) return new RewardVideoAdapter(context, item, AdPlatform.BYTEDANCE);
        if (AdAdapter.KS.mName.equals(item.name)) return new KsRewardVideoAdSlot(context, item, AdAdapter.KS);
        return null;
    }

    /**
     * Drops every pending piece of state so a later preload starts over, then reports false.
     */
    static void fail(String msg) {
        Logger5.debug(msg);
        loading = false;
        showOn = null;
        onRewarded = null;
        report(false);
    }

    static void report(boolean loaded) {
        Consumer<Boolean> callback = onResult;
        onResult = null;
        if (callback != null) callback.accept(loaded);
    }
}
