/*
 * Keeps loaded ad nodes per slot id in fixed arrays of 20, where a node's position is its
 * waterfall index. Every method locks on the class object, so all instances share one lock.
 */
package app.widget;

import java.util.HashMap;
import java.util.Map;

import mox.spx.adnqs.AdNode;

/**
 * Loaded native ad nodes kept per slot, at their waterfall index (at most 20 a slot).
 */
public class AdNodeCache {
    public static AdNodeCache instance;
    public final Map<String, AdNode[]> slotNodes = new HashMap<>();

    /**
     * A slot that is already present keeps its array and the nodes in it.
     */
    public void ensureSlot(String slotId) {
        synchronized (AdNodeCache.class) {
            if (!slotNodes.containsKey(slotId)) slotNodes.put(slotId, new AdNode[20]);
        }
    }

    public AdNode getNode(String slotId, int index) {
        synchronized (AdNodeCache.class) {
            AdNode[] nodes = slotNodes.get(slotId);
            // An unknown slot, or an index outside 0 to 19, gives null instead of throwing.
            return nodes == null || index < 0 || index >= nodes.length ? null : nodes[index];
        }
    }

    public void removeNode(String slotId, AdNode node) {
        synchronized (AdNodeCache.class) {
            AdNode[] nodes = slotNodes.get(slotId);
            if (nodes == null) return;
            // Compares by identity and clears every position that holds this same node, not just
            // the first.
            for (int i = 0; i < nodes.length; i++) if (nodes[i] == node) nodes[i] = null;
        }
    }
}
