package app.widget;

import java.util.HashMap;
import java.util.Map;

import mox.spx.adnqs.AdNode;

/**
 * Loaded full-screen ads kept per slot and waterfall index until shown.
 */
public class AdCacheManager {
    public final Map<String, AdNode[]> ads = new HashMap<>();

    public static AdCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized AdNode getAd(String slotId, int index) {
        AdNode[] nodes = ads.get(slotId);
        return nodes == null || index < 0 || index >= nodes.length ? null : nodes[index];
    }

    public synchronized void removeAd(String slotId, AdNode node) {
        AdNode[] nodes = ads.get(slotId);
        if (nodes == null) return;
        for (int i = 0; i < nodes.length; i++) if (nodes[i] == node) nodes[i] = null;
    }

    public static class Holder {
        public static final AdCacheManager INSTANCE = new AdCacheManager();
    }
}
