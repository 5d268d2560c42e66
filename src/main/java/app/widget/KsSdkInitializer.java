package app.widget;

/**
 * The Kuaishou SDK state as the reward loader asks it.
 */
public final class KsSdkInitializer {
    private static final KsSdkInitializer INSTANCE = new KsSdkInitializer();

    public static KsSdkInitializer getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return KsSdkManager.getInstance().isInitialized();
    }

    public void initialize(AdConfig config) {
        KsSdkManager.getInstance().init(AdConfigManager.getContext());
    }
}
