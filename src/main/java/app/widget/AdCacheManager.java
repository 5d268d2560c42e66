package app.widget;

import mox.spx.adnqs.AdNode;

/**
 * Loaded ads kept per slot and waterfall index until shown: the node cache the waterfall fills (AdNodeCache).
 */
public class AdCacheManager {
    public static AdCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    public AdNode getAd(String slotId, int index) {
        return AppContextHolder2.getInstance().getNode(slotId, index);
    }

    public void removeAd(String slotId, AdNode node) {
        AppContextHolder2.getInstance().removeNode(slotId, node);
    }

    public static class Holder {
        public static final AdCacheManager INSTANCE = new AdCacheManager();
    }
}
