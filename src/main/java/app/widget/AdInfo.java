package app.widget;

/**
 * The ad a screen is shown: its slot.
 */
public class AdInfo {
    public final String slotId;

    public AdInfo(String slotId) {
        this.slotId = slotId;
    }
}
