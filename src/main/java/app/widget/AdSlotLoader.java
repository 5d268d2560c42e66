/*
 * Tries a slot's configured sequence of ad items in order until one starts loading. loadAd checks
 * the cached config, the slot entry, its enabled flag and a non-empty sequence, and reports any
 * miss to the listener, logs and event tracker before starting at index 0. loadFromSequence builds
 * a loader from the item's name and skips items with no loader or over their daily or count limits
 * by recursing with the next index. A loader's later onFailed, or an exception while starting it,
 * also moves to the next index, so fallback chains both directly and from callbacks.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Main ad slot loader
 */
public final class AdSlotLoader {

    /**
     * Ad loading entry point
     * 
     * @param context   Context
     * @param slotId    Ad slot ID
     * @param listener  Ad loading listener, may be null
     * @return the result of loading the slot's sequence, false if the config is missing, the slot is unknown or disabled, or its sequence is empty
     */
    public static boolean loadAd(Context context, String slotId, AdApi.AdLoadListener listener) {
        // The config is only read from the cache, so if nothing is cached yet the load fails at
        // once.
        AdConfig config = AdConfigManager.getCachedConfig();

        // This event is logged before any check, so it counts every call, including those rejected
        // below.
        EventTracker.logEventLabelD(slotId);

        // This rejection and each one below passes the slot id to listener.onError, creates no
        // loader and returns false.
        if (config == null) {
            // Callback notification
            if (listener != null) {
                listener.onError(StringUtils.newBuilder(slotId).append(StringDecoder2.decode("")).toString());
            }
            Logger5.info(StringDecoder2.decode(""));
            ErrorLog.record(StringDecoder2.decode(""));
            EventTracker.logEventResult(slotId, StringDecoder2.decode(""));
            return false;
        }

        // Get AdBestLine to find this slot's config data
        AdConfig.AdBestLine bestLine = config.findSlot(slotId);
        // A null from findSlot means the config has no entry for this slot id.
        if (bestLine == null) {
            if (listener != null) {
                listener.onError(StringUtils.newBuilder(slotId).append(StringDecoder2.decode("")).toString());
            }
            Logger5.info(StringDecoder2.decode(""));
            ErrorLog.record(StringDecoder2.decode("") + slotId);
            EventTracker.logEventResult(slotId, StringDecoder2.decode(""));
            return false;
        }

        // Check if slot is enabled
        if (!bestLine.isSlotEnable) {
            if (listener != null) {
                listener.onError(StringUtils.newBuilder(slotId).append(StringDecoder2.decode("")).toString());
            }
            Logger5.info(StringDecoder2.decode("") + slotId);
            ErrorLog.record(StringDecoder2.decode("") + slotId + StringDecoder2.decode(""));
            EventTracker.logEventResult(slotId, StringDecoder2.decode(""));
            return false;
        }

        // Check the loading sequence flow
        if (bestLine.mSequenceFlow.isEmpty()) {
            if (listener != null) {
                listener.onError(StringUtils.newBuilder(slotId).append(StringDecoder2.decode("")).toString());
            }
            Logger5.info(StringDecoder2.decode(""));
            ErrorLog.record(StringDecoder2.decode("") + slotId + StringDecoder2.decode(""));
            EventTracker.logEventResult(slotId, StringDecoder2.decode(""));
            return false;
        }

        // Start sequential loading from first item
        return loadFromSequence(context, bestLine, 0, listener);
    }

    /**
     * Load ad from sequence at specified index
     * 
     * @param context    Context
     * @param bestLine   Slot config (kept for recursive calls)
     * @param startIndex Start search from this index
     * @param listener   Ad loading listener
     * @return true if ad loading started
     */
    public static boolean loadFromSequence(
            Context context,
            AdConfig.AdBestLine bestLine,
            int startIndex,
            AdApi.AdLoadListener listener) {

        // The slot id comes from the config entry and stays the same through every recursive step.
        String slotId = bestLine.slotId;
        List<AdConfig.AdConfigItem> mSequenceFlow = bestLine.mSequenceFlow;
        // Get config string for failure tracking
        String sequenceString = null;
        // The config is read again here rather than taken from bestLine, so sequenceString stays
        // null when nothing is cached; it is only passed on to AdFailureTracker.
        AdConfig currentConfig = AdConfigManager.getCachedConfig();
        if (currentConfig != null) {
            sequenceString = currentConfig.getConfigValue(StringDecoder2.decode(""));
        }

        // Index check
        if (startIndex < 0 || startIndex >= mSequenceFlow.size()) {
            // Reached when recursion runs past the last item or a caller passes a bad index; -1
            // means no other index to restart from. Example: with three items, a failure at index
            // 2 recurses with 3, which lands here.
            int matchIndex = AdFailureTracker.findMatchingIndex(sequenceString, mSequenceFlow, slotId);
            if (matchIndex != -1) {
                return loadFromSequence(context, bestLine, matchIndex, listener);
            }

            // On this path the listener gets an error only after the sequence has run out.
            if (listener != null) {
                listener.onError(StringUtils.newBuilder(slotId).append(StringDecoder2.decode("")).toString());
            }
            Logger5.info(StringDecoder2.decode("") + slotId);
            ErrorLog.record(StringDecoder2.decode("") + slotId);
            EventTracker.logEventResult(slotId, StringDecoder2.decode(""));
            return false;
        }

        // Items are picked by position, so startIndex is the key passed to the daily and count
        // checks and to the loader.
        AdConfig.AdConfigItem mAdItem = mSequenceFlow.get(startIndex);
        String itemName = mAdItem.name;
        // An item with no name stops the whole sequence with an error instead of skipping to the
        // next item.
        if (TextUtils.isEmpty(itemName)) {
            if (listener != null) {
                listener.onError(StringUtils.newBuilder(slotId).append(StringDecoder2.decode("")).toString());
            }
            Logger5.info(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + startIndex);
            ErrorLog.record(StringDecoder2.decode("") + slotId + StringDecoder2.decode(""));
            EventTracker.logEventResult(slotId, StringDecoder2.decode(""));
            return false;
        }

        Logger5.info(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + itemName + StringDecoder2.decode("") + startIndex);

        // Create corresponding AdLoader based on item name
        AdLoader mAdLoader = null;
        // Only these three platform names map to a loader, and each comparison tolerates a null on
        // either side.
        if (Objects.equals(AdPlatform.CSJ_SPLASH.mName, itemName)) {
            mAdLoader = new CsjSplashLoader(context, mAdItem, slotId);
        } else if (Objects.equals(AdPlatform.SPLASH.mName, itemName)) {
            mAdLoader = new SplashAdLoader(context, mAdItem, slotId);
        } else if (Objects.equals(AdPlatform.EXPRESS.mName, itemName)) {
            mAdLoader = new ExpressAdLoader(context, mAdItem, slotId);
        }

        // An unrecognised name is skipped, not treated as a failure. Example: for a sequence
        // [unknown, SPLASH], index 0 recurses to 1 and the splash item loads.
        if (mAdLoader == null) {
            Logger5.info(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + startIndex);
            ErrorLog.record(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + itemName);
            // Continue trying next
            return loadFromSequence(context, bestLine, startIndex + 1, listener);
        }

        // Check daily limit
        int mDailyLimit = mAdItem.getDailyLimit();
        // The daily check is keyed by slot and position, not by item name; a false result moves on
        // to the next position.
        if (!AdFailureTracker.checkDailyLimit(slotId, startIndex, mDailyLimit)) {
            Logger5.info(StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + startIndex);
            return loadFromSequence(context, bestLine, startIndex + 1, listener);
        }

        // Check the count limit for this config and item
        if (!AdFailureTracker.checkCountLimit(sequenceString, mAdItem.getSlotKey(), slotId, startIndex)) {
            // Skip this one, try next
            return loadFromSequence(context, bestLine, startIndex + 1, listener);
        }

        // Success here only means the loader was started; a failure reported later arrives through
        // onFailed and continues the chain from that callback.
        try {
            // Load ad
            mAdLoader.loadAd(new AdLoader.LoadCallback() {
                // Click, skip and close are logged with the item name and forwarded only when a
                // listener was supplied.
                @Override
                public void onClicked() {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder2.decode(""));
                    StringUtils.append(builder, slotId, "");
                    Logger5.info(builder.append(itemName).toString());
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                // The return value of the recursive call is dropped; if the sequence runs out, the
                // listener still gets its error from inside that call.
                @Override
                public void onFailed(@NotNull String msg) {
                    Logger5.info(StringDecoder2.decode("") + msg + StringDecoder2.decode("") + itemName);

                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder2.decode(""));
                    builder.append(msg);
                    builder.append(StringDecoder2.decode(""));
                    StringUtils.append(builder, slotId, "");
                    ErrorLog.record(builder.append(startIndex).toString());

                    // Try next alternative
                    loadFromSequence(context, bestLine, startIndex + 1, listener);
                }

                @Override
                public void onSkipped() {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder2.decode(""));
                    StringUtils.append(builder, slotId, "");
                    Logger5.info(builder.append(itemName).toString());
                    if (listener != null) {
                        listener.onAdSkipped();
                    }
                }

                @Override
                public void onClosed() {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder2.decode(""));
                    StringUtils.append(builder, slotId, "");
                    Logger5.info(builder.append(itemName).toString());
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            }, startIndex);
        } catch (Exception e) {
            // Loading threw, record it and try the next item
            e.printStackTrace();
            Logger5.error("" + e.getMessage());
            ErrorLog.record(StringDecoder2.decode("") + e + StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + startIndex);
            // The item is reported to the event tracker before the next position is tried.
            EventTracker.logKindI(slotId, itemName);
            // Try the next one
            loadFromSequence(context, bestLine, startIndex + 1, listener);
        }

        // Reached both when the loader started and when it threw and the next item was tried, so
        // true alone does not mean this item is loading.
        return true;
    }
}
