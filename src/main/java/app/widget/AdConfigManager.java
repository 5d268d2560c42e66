/*
 * Builds a default AdConfig on the first request and keeps it in a static field. getConfig and
 * getCachedConfig return that same object afterwards.
 */
package app.widget;

import android.content.Context;

import java.util.Arrays;

/**
 * Holds the ad configuration: a plain default (the server config carries no ad slots).
 */
public final class AdConfigManager {
    public static Context context;
    private static AdConfig cached;

    public static AdConfig getCachedConfig() {
        // Built on first use, so every later caller sees the same instance and its changes.
        if (cached == null) cached = defaultConfig();
        return cached;
    }

    public static AdConfig getConfig() {
        return getCachedConfig();
    }

    public static Context getContext() {
        return context;
    }

    /** Every kind gets one slot (the code's slot ids are hidden, so blank) whose waterfall tries each platform in turn. */
    static AdConfig defaultConfig() {
        AdConfig c = new AdConfig();
        // Stores one setting with the value 1 under the key that StringDecoder2 returns.
        c.values.put(StringDecoder2.decode(""), "1");
        AdConfig.AdBestLine splash = new AdConfig.AdBestLine();
        splash.slotId = "";
        // The splash waterfall is tried in this order: CSJ_SPLASH, then SPLASH, then EXPRESS.
        for (AdPlatform p : Arrays.asList(AdPlatform.CSJ_SPLASH, AdPlatform.SPLASH, AdPlatform.EXPRESS)) splash.mSequenceFlow.add(item(p));
        c.splashSlots.add(splash);
        c.mSlotInfoList.add(slot(AdConfig.KIND_NATIVE, AdAdapter.TENCENT_NATIVE, AdAdapter.FEED, AdAdapter.FEED2, AdAdapter.BANNER_EXPRESS));
        c.mSlotInfoList.add(slot(AdConfig.KIND_INTER, AdAdapter.PRIMARY, AdAdapter.SECONDARY, AdAdapter.KS));
        c.mSlotInfoList.add(slot(AdConfig.KIND_REWARD, AdAdapter.TENCENT_REWARD_VIDEO, AdAdapter.TT_AD, AdAdapter.KS));
        return c;
    }

    /**
     * Each source keeps the order given, so the first adapter argument is the first one tried.
     */
    static AdConfig.AdSlotInfo slot(int kind, AdAdapter... flow) {
        AdConfig.AdSlotInfo s = new AdConfig.AdSlotInfo();
        s.kind = kind;
        s.slotName = "";
        for (AdAdapter a : flow) s.mSequenceFlow.add(item(a));
        return s;
    }

    static AdConfig.AdConfigItem item(AdAdapter a) {
        AdConfig.AdConfigItem i = new AdConfig.AdConfigItem();
        i.name = a.mName;
        // The unit id is 1000 plus the adapter id; for example, TENCENT_NATIVE with id 1 gives
        // 1001.
        i.adUnitId = String.valueOf(1000 + a.id);
        // 5 is the lowest value at which blocking applies, so a source is blocked after five
        // failures in a row.
        i.adErrorNum = 5;
        return i;
    }
}
