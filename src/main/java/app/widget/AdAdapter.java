/*
 * Fixed set of ad sources, each with a numeric id and the name passed to AdNode.Source.
 * AdConfigManager builds default waterfall entries from them: the name becomes the entry's name
 * and 1000 plus the id becomes its unit id.
 */
package app.widget;

import mox.spx.adnqs.AdNode;

/**
 * An ad source: the name a waterfall entry carries in the config, and the source a loaded ad node came from.
 */
public class AdAdapter extends AdNode.Source {
    public static final AdAdapter NONE = new AdAdapter(0, "none");
    /**
     * The same object as NONE, so identity checks treat the two alike.
     */
    public static final AdAdapter defaultPlatform = NONE;
    public static final AdAdapter TENCENT_NATIVE = new AdAdapter(1, "gdt_native");
    public static final AdAdapter FEED = new AdAdapter(2, "csj_feed");
    public static final AdAdapter FEED2 = new AdAdapter(3, "ks_feed");
    public static final AdAdapter BANNER_EXPRESS = new AdAdapter(4, "csj_banner");
    public static final AdAdapter TOUTIAO = new AdAdapter(5, "toutiao");
    public static final AdAdapter CSJ = new AdAdapter(6, "csj");
    public static final AdAdapter PRIMARY = new AdAdapter(7, "gdt_inter");
    public static final AdAdapter SECONDARY = new AdAdapter(8, "gdt_inter_full");
    public static final AdAdapter KS = new AdAdapter(9, "ks");
    public static final AdAdapter TT_AD = new AdAdapter(10, "csj_reward");
    public static final AdAdapter TENCENT_REWARD_VIDEO = new AdAdapter(11, "gdt_reward");

    /**
     * For example, KS has id 9, so its default unit id is 1009.
     */
    public final int id;

    public AdAdapter(int id, String name) {
        super(name);
        this.id = id;
    }
}
