package app.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad configuration: settings (app ids, switches) and, per ad kind, the slots with their waterfall of sources in order.
 */
public class AdConfig {
    public static final int KIND_SPLASH = 1, KIND_NATIVE = 2, KIND_INTER = 3, KIND_REWARD = 4;

    public Map<String, String> values = new HashMap<>();
    /** Every slot of every kind but splash (those are the splash list's AdBestLine). */
    public List<SlotInfo> mSlotInfoList = new ArrayList<>();
    public List<AdBestLine> splashSlots = new ArrayList<>();
    public BottomBean bottomBean = new BottomBean();

    public String getValue(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        return values.get(key);
    }

    public String getItem(String key) {
        return values.get(key);
    }

    public String getKey(String key) {
        return values.get(key);
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public AdUnitConfig getUnitConfig(String key) {
        String id = values.get(key);
        if (id == null) return null;
        AdConfigItem item = new AdConfigItem();
        item.adUnitId = id;
        return item;
    }

    /** The splash slot with this id. */
    public AdBestLine findSlot(String slotId) {
        for (AdBestLine s : splashSlots) if (equal(s.slotId, slotId)) return s;
        return null;
    }

    /** The native slot with this id. */
    public AdSlotInfo getSlotInfo(String slotId) {
        return find(KIND_NATIVE, slotId);
    }

    /** The interstitial slot with this id. */
    public SlotInfo getSlot(String slotId) {
        return find(KIND_INTER, slotId);
    }

    /** The reward video slot with this id. */
    public SlotInfo getRewardSlot(String slotId) {
        return find(KIND_REWARD, slotId);
    }

    AdSlotInfo find(int kind, String slotId) {
        for (SlotInfo s : mSlotInfoList) if (s.kind == kind && equal(s.slotName, slotId)) return (AdSlotInfo) s;
        return null;
    }

    static boolean equal(String a, String b) {
        return a == null ? b == null || b.isEmpty() : a.equals(b);
    }

    /** One source of a waterfall: the adapter name and its ad unit, with its limits. */
    public static class AdUnitConfig {
        public String name;
        public String adUnitId;
        /** Failures in a row after which the unit is blocked for a while (under 5: never). */
        public int adErrorNum;
        public String bottomAdnName;
        public String adBottomUnitId;
        public int width = Integer.MIN_VALUE;
        public int height = Integer.MIN_VALUE;
        public int dailyLimit = Integer.MAX_VALUE;
        public int countLimit = Integer.MAX_VALUE;
        public Integer loadCount;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }

        public int getCountLimit() {
            return countLimit;
        }

        public Integer getLoadCount() {
            return loadCount;
        }
    }

    /** A waterfall source as the splash and full-screen loaders read it. */
    public static class AdConfigItem extends AbstractAdEngine.AdUnitConfig {
        /** Seconds that must pass between two loads from this source (0: no limit). */
        public int frequency;
        public int slotKey;

        public int getCount() {
            return countLimit;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getSlotKey() {
            return slotKey;
        }
    }

    /** A slot: its waterfall and its smart start-point thresholds (percent of successes in the last 10 requests). */
    public static class SlotInfo {
        public int kind;
        public String slotName;
        public boolean isSlotEnable = true;
        /** 0 = in order from the first source, 2 = start where AdSmartManager points. */
        public int loadStrategy;
        public int adBestLineLow = 30;
        public int adBestLineHigh = 60;
        public List<AdUnitConfig> mSequenceFlow = new ArrayList<>();

        public boolean isBestLineEnabled() {
            return loadStrategy == 2;
        }
    }

    public static class AdSlotInfo extends SlotInfo {
        /** How many sources from the start point a native request may go through (past the last one it reports no-fill). */
        public int mPreloaDnFlow = 10;
    }

    /** A splash slot. */
    public static class AdBestLine {
        public String slotId;
        public boolean isSlotEnable = true;
        public int adBestLineLow = 30;
        public int adBestLineHigh = 60;
        public List<AdConfigItem> mSequenceFlow = new ArrayList<>();
    }

    /** The house ad shown when every source of a waterfall failed. */
    public static class BottomBean {
        public boolean isEnableNativeBottom;
        public String nativeBottomImgUrl = "";
        public boolean isEnableInterBottom;
        public String interBottomImgUrl = "";
    }
}
