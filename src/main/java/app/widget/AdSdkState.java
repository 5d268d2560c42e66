package app.widget;

/**
 * The Kuaishou SDK state as the feed loader asks it.
 */
public final class AdSdkState {
    private static final AdSdkState INSTANCE = new AdSdkState();

    public static AdSdkState getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return KsSdkManager.getInstance().isInitialized();
    }

    public void initialize(AdConfig config) {
        KsSdkManager.getInstance().init(AdConfigManager.getContext());
    }
}
