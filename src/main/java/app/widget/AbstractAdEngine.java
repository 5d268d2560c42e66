package app.widget;

/**
 * Base of the full-screen ad engines' types: the waterfall source type they take.
 */
public abstract class AbstractAdEngine {
    public static class AdUnitConfig extends AdSettings.AdUnitConfig {
    }
}
