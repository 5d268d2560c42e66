package lib.common.util;

import app.widget.CachedObject;
import app.widget.ObjectCacheStore;

/**
 * The smart start-point state of a slot's waterfall (the same store app.widget's AdSmartManager uses).
 */
public final class SlotStateStore {
    public static final SlotStateStore instance = new SlotStateStore();

    public CachedObject load(String slotId) {
        return ObjectCacheStore.INSTANCE.get(slotId);
    }

    public void save(String slotId, CachedObject state) {
        ObjectCacheStore.INSTANCE.save(slotId, state);
    }
}
