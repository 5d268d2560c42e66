package app.widget;

/**
 * Base of an ad SDK's start-up state.
 */
public abstract class BaseAdSdk {
    public abstract void init(AdConfig config);

    public void initialize(AdConfig config) {
        init(config);
    }
}
