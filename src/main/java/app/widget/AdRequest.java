package app.widget;

import java.util.UUID;

/**
 * One ad request: the slot, its kind, and where in the slot's waterfall it stands.
 */
public class AdRequest {
    public final String slotId;
    public final int type;
    public final String traceId = UUID.randomUUID().toString();
    public String slotName;
    public String placementId;
    public String configUrl = "";
    /** The waterfall index being tried (native / splash / full-screen paths). */
    public int index;
    public int loadIndex;
    public int slotIndex;
    public int loadStrategy;

    public AdRequest(String slotId, int type) {
        this.slotId = slotId;
        this.placementId = slotId;
        this.type = type;
    }

    public void setLoadStrategy(int index, int strategy) {
        this.slotIndex = index;
        this.loadStrategy = strategy;
    }

    /** Receives a loaded splash ad. */
    public interface Listener {
        void onAdLoaded(SplashAd ad);
    }
}
