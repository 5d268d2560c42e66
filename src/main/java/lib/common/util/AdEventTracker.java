package lib.common.util;

import app.widget.EventTracker;

/**
 * The smart start point's events.
 */
public final class AdEventTracker {
    public static void onPositionMismatch() {
        EventTracker.trackPositionMismatch();
    }

    public static void onCursorChanged() {
        EventTracker.trackCursorSwitch();
    }
}
