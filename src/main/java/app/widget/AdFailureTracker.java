/*
 * Keeps ad load counters and failure records in SharedPreferences so ad loads can be refused.
 * Per-slot load counts, daily counts with their stored date, and per-slot frequency timestamps go
 * through PrefStore and its context. A packed failure word per ad unit id lives in this class's
 * own preferences file. The counting methods act only when activeAdUnit matches the unit being
 * checked. The error-control methods need appContext set first, because getPrefs depends on it.
 * The check methods return false to refuse a load, while incrementCount and findMatchingIndex
 * change the counters the checks read.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdFailureTracker {

    /**
     * Used only by getPrefs, which calls Preconditions.throwNpe when this is still null, so it
     * must be assigned before any error-control method runs.
     */
    @Nullable
    public static Context appContext;
    public static final String prefsName = StringDecoder.decode("");
    public static final AdFailureTracker INSTANCE = new AdFailureTracker();
    public static int sentinel = 12333;
    @JvmField
    @NotNull
    public static String countKeyPrefix = StringDecoder.decode("");
    @JvmField
    @NotNull
    public static String flagKeyPrefix = StringDecoder.decode("");
    /**
     * Counting and limit checks run only when this equals the configured value or the adUnitId
     * passed in; otherwise counts stay untouched and checks pass.
     */
    @NotNull
    public static String activeAdUnit = StringDecoder.decode("");
    @JvmField
    @NotNull
    public static String dailyCountKeyPrefix = StringDecoder.decode("");
    @JvmField
    @NotNull
    public static String dateKeyPrefix = StringDecoder.decode("");

    @Nullable
    public final Context getContext() {
        return appContext;
    }

    @JvmStatic
    public static SharedPreferences getPrefs() {
        Context context = appContext;
        if (context == null) {
            Preconditions.throwNpe();
        }

        // This preferences file is separate from PrefStore's and maps each ad unit id to one
        // packed failure int.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    // region 计数控制

    /**
     * 增加广告加载计数
     *
     * @param adUnitId 广告单元 id
     * @param type     广告类型
     */
    @JvmStatic
    public static void incrementCount(@Nullable String adUnitId, int type) {
        // With no cached config nothing is counted; the second lookup below is wrapped in
        // requireNonNull.
        if (AdConfigManager.getCachedConfig() == null) return;
        if (Preconditions.areEqual(activeAdUnit, Objects.requireNonNull(AdConfigManager.getCachedConfig()).getValue(StringDecoder.decode("")))) {
            String key = countKeyPrefix + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + type;
            // The log below prints the count before it is incremented.
            int count = PrefStore.getInt(key, 0);
            PrefStore.putInt(key, count + 1);
            Logger5.debug(StringDecoder.decode("") + adUnitId
                    + StringDecoder.decode("") + type +
                    StringDecoder.decode("") + count);
        }
    }

    /**
     * 检查当日广告加载计数是否达到限制，日期变化时重置计数
     *
     * @param adUnitId 广告单元 id
     * @param type     广告类型
     * @param limit    当日加载次数限制
     */
    @JvmStatic
    public static boolean checkDailyLimit(@Nullable String adUnitId, int type, int limit) {
        // On the first call for a unit and type no date is stored yet, so the else branch stores
        // today and zeroes the daily count.
        String today = PrefStore.getString(dateKeyPrefix + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + type, "");
        if (Preconditions.areEqual(today, DensityUtil.dateFormat.format(new Date()))) {
            int count = PrefStore.getInt(dailyCountKeyPrefix + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + type, 0);

            // The method only reads the daily count and never raises it. For example, with limit 3
            // a stored count of 3 refuses the load.
            if (count >= limit) {
                // 超过限制
                Logger5.debug(StringDecoder.decode("") + count + StringDecoder.decode("") + limit);
                ErrorLog.log(StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + type +
                        StringDecoder.decode("") + count + StringDecoder.decode("") + limit);
                return false;
            }

        } else {
            // 日期已变，重置日计数
            String dateKey = dateKeyPrefix + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + type;
            String currentDate = DensityUtil.dateFormat.format(new Date());
            try {
                // The date is written straight into PrefStore's file. A failure here is only
                // printed, and the daily count is still zeroed and true returned.
                PrefStore.context.getSharedPreferences(PrefStore.prefsName, Context.MODE_PRIVATE).edit().putString(dateKey, currentDate).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefStore.putInt(dailyCountKeyPrefix + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + type, 0);
        }
        return true;
    }

    /**
     * 检查广告加载次数
     *
     * @param adUnitId 广告单元 id
     * @param limit    广告加载次数限制
     * @param adSlotId slot 类型
     * @param index    广告slot位置
     */
    @JvmStatic
    public static boolean checkCountLimit(@Nullable String adUnitId, int limit, @Nullable String adSlotId, int index) {
        // For any other unit id no limit applies. The key uses adSlotId and index, the same scheme
        // findMatchingIndex resets.
        if (Preconditions.areEqual(activeAdUnit, adUnitId)) {
            int count = PrefStore.getInt(countKeyPrefix + StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + index, 0);


            if (count >= limit) {
                // 超过限制
                Logger5.debug(StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + index +
                        StringDecoder.decode("") + limit);
                return false;
            }
        }
        return true;
    }

    /**
     * 找出哪个槽位被本次广告数据刷新了，并重置各槽位的计数
     *
     * @param adUnitId 广告单元 id
     * @param adSlots  广告 slot 列表
     * @param adSlotId slot 类型
     * @return 被刷新的槽位索引
     */
    @JvmStatic
    @SuppressLint("StaticFieldLeak")
    public static int findMatchingIndex(@Nullable String adUnitId, @Nullable List<? extends AdConfig.AdUnitConfig> adSlots, @Nullable String adSlotId) {
        boolean updatePosFind = false;
        int index = -1;
        if (Preconditions.areEqual(activeAdUnit, adUnitId)) {
            assert adSlots != null;

            {
                int i = 0;
                // Every slot's counter is compared and then reset, even after a match is found.
                // For example, loadCounts [2,3] with stored counts [1,3] give index 1, and both
                // counters end at 0.
                for (int len = adSlots.size(); i < len; ++i) {
                    Integer loadCount = null;
                    AdConfig.AdUnitConfig adSlot = adSlots.get(i);
                    if (adSlot != null) {
                        loadCount = adSlot.getLoadCount();
                    }


                    String key = countKeyPrefix + StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + i;
                    int count = PrefStore.getInt(key, 0);
                    if (loadCount != null && count == loadCount) {
                        // Only the first matching position is returned; later matches just keep
                        // updatePosFind true.
                        if (index == -1) {
                            index = i;
                        }
                        updatePosFind = true;
                    }
                    // 重置计数
                    PrefStore.putInt(key, 0);
                }
            }
            Logger5.debug(StringDecoder.decode("") + updatePosFind + StringDecoder.decode("") + index);
            // The slot's flag is cleared only when at least one position matched. With no match,
            // or a different unit, the method returns -1.
            if (updatePosFind && PrefStore.getBoolean(flagKeyPrefix + StringDecoder.decode("") + adSlotId, false)) {
                PrefStore.putBoolean(flagKeyPrefix + StringDecoder.decode("") + adSlotId, false);
            }
        }
        return index;
    }
    /**
     * 检查距该广告位该下标上次加载是否已过 frequency 秒，可以加载时记下本次时间
     */
    @JvmStatic
    public static boolean checkFrequency(@Nullable String adSlotId, int index, int frequency) {
        // A frequency of zero or less turns the interval check off.
        if (frequency <= 0) return true;
        String key = adSlotId + StringDecoder.decode("") + index;
        SharedPreferences prefs = PrefStore.context.getSharedPreferences(PrefStore.prefsName + "_frequency", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // A missing key reads as 0, so the first call passes. With frequency 30, a call 20000 ms
        // after the last stored time is refused. Refused calls store nothing, so they do not
        // extend the wait.
        if (now - prefs.getLong(key, 0L) < frequency * 1000L) return false;
        prefs.edit().putLong(key, now).apply();
        return true;
    }
    // endregion 计数控制

    // region 错误控制
    @JvmStatic
    public static boolean isBlocked(@NotNull AdConfig.AdUnitConfig config) {
        String adUnitId = config.adUnitId;
        int limit = config.adErrorNum;
        // An adErrorNum below 5 turns error control off for the unit.
        if (limit < 5) return false;
        assert adUnitId != null;
        int data = readErrorCount(adUnitId);
        // The low 27 bits hold the unblock time in epoch minutes. The unit stays blocked while
        // that minute is at or after the current one, and a missing record (0) never blocks.
        return (data & ((1 << 27) - 1)) >= (int) (System.currentTimeMillis() / 60000L);
    }

    @JvmStatic
    public static void recordError(@NotNull AdConfig.AdUnitConfig config) {
        String adUnitId = config.adUnitId;
        int limit = config.adErrorNum;
        assert adUnitId != null;
        int data = readErrorCount(adUnitId);
        // The stored word is read before this check, but nothing is written when error control is
        // off.
        if (limit < 5) return;
        // 高 5 位为失败次数，低 27 位为解封时间（分钟）
        int count = data >>> 27;
        int lastUnblockTime = data & ((1 << 27) - 1);
        // With limit 5, failures 1 to 4 only raise the count. The fifth failure sets count 5,
        // exponent 0 and a 32-minute block. The sixth gives 64 minutes, and so on, doubling each
        // time.
        if (count < limit - 1) {
            count++;
        } else {
            count++;
            int exponent = count - limit;
            // The exponent is capped at 8, giving 8192 minutes. Decrementing count keeps it at
            // limit + 8, so later failures repeat the longest block.
            if (exponent >= 8) {
                count--;
                exponent = 8;
            }
            int blockMinutes = (1 << exponent) * 32;
            lastUnblockTime = (int) (System.currentTimeMillis() / 60000) + blockMinutes;
        }
        Logger5.debug(StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + count + StringDecoder.decode("") + lastUnblockTime);
        // The count is masked to 5 bits and shifted into the high bits. The unblock minute fills
        // the low 27 bits.
        getPrefs().edit().putInt(adUnitId, ((count & ((1 << 5) - 1)) << 27) + (lastUnblockTime & ((1 << 27) - 1))).apply();
    }

    @JvmStatic
    public static int readErrorCount(String adUnitId) {
        return getPrefs().getInt(adUnitId, 0);
    }

    @JvmStatic
    public static void resetFailures(@NotNull AdConfig.AdUnitConfig config) {
        String adUnitId = config.adUnitId;
        int limit = config.adErrorNum;
        assert adUnitId != null;
        int data = readErrorCount(adUnitId);
        // Nothing is removed when error control is off or the unit has no record; otherwise the
        // whole entry is deleted.
        if (limit < 5 || data == 0) return;
        int count = data >>> 27;
        int lastUnblockTime = data & ((1 << 27) - 1);
        Logger5.debug(StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + count + StringDecoder.decode("") + lastUnblockTime);
        if (count != 0 || lastUnblockTime != 0) {
            getPrefs().edit().remove(adUnitId).apply();
        }
    }
    // endregion 错误控制

    // region 配置控制

    @JvmStatic
    public static boolean isTypeEnabled(int type) {
        // Only type 2 consults the config. A configured value of 0 disables it, and every other
        // type is always enabled.
        if (type == 2) {
            AdConfig config = AdConfigManager.getCachedConfig();
            String fullScreenAd = config != null ? config.getValue(StringDecoder.decode("")) : null;

            if (!TextUtils.isEmpty(fullScreenAd)) {
                Integer intVal = Integer.valueOf(fullScreenAd);
                if (intVal == 0) {
                    return false;
                }
            }
        }
        return true;
    }
    // endregion 配置控制
}
