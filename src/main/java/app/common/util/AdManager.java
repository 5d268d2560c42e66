package app.common.util;

import app.widget.AppContextHolder;
import app.widget.core.RewardAdModule;

// The ad-unlock offer is on screen: preloads its reward video so that unlock-by-ad can show it at once.
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(String scene) {
        Logger.info("ad unlock offer " + scene);
        RewardAdModule.preload(AppContextHolder.getAppContext(), scene, null);
    }
}
