package app.widget;

/**
 * Ad settings: the waterfall source type as the interstitial loaders take it.
 */
public final class AdSettings {
    public static class AdUnitConfig extends AdConfig.AdUnitConfig {
    }
}
