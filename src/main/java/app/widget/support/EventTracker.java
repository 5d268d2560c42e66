package app.widget.support;

import app.widget.Analytics;

// Counts an event of the theme detail in the analytics.
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String event) {
        Analytics.onEvent(event);
    }
}
