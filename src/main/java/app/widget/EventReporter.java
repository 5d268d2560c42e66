/*
 * Passes an event to AppUtils.logEvent, using the group as the name and a pair of group and event
 * as the value; callers reach it through the shared Holder instance.
 */
package app.widget;

import android.content.Context;
import android.util.Pair;

public class EventReporter {
    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public void report(Context context, String group, String event, boolean once) {
        AppUtils.logEvent(group, Pair.create(group, event));
    }
}
