/*
 * Records an event only by writing the event, session id and config key to the info log, separated
 * by spaces.
 */
package app.common.util;

import android.content.Context;

public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String event, String sessionId, String configKey) {
        Logger.info(event + " " + sessionId + " " + configKey);
    }
}
