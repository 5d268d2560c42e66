package app.widget;

/**
 * The banner SDK state: started once with the ad config.
 */
public final class BannerManager {
    private static final BannerManager INSTANCE = new BannerManager();
    private boolean initialized;

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(AdConfig config) {
        initialized = config != null;
    }
}
