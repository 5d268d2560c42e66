package app.widget.core;

/**
 * The splash ad a cold start shows: its slot.
 */
public class AdInfo {
    public final String slotId;

    public AdInfo(String slotId) {
        this.slotId = slotId;
    }
}
