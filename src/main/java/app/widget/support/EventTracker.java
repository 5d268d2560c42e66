package app.widget.support;

import com.umeng.analytics.MobclickAgent;

import app.widget.AppContext2;

// Counts an event of the theme detail in the analytics.
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String event) {
        MobclickAgent.onEvent(AppContext2.instance.getContext(), event);
    }
}
