/*
 * Lets callers register foreground listeners. getInstance wraps whatever
 * ActivityTracker.getInstance returns for the context, and creates a new wrapper on every call.
 */
package app.widget.core;

import android.content.Context;

import app.widget.ActivityTracker;

// Foreground/background changes of the app (app.widget.ActivityTracker).
public final class ForegroundTracker {
    public final ActivityTracker tracker;

    private ForegroundTracker(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    public static ForegroundTracker getInstance(Context context) {
        return new ForegroundTracker(ActivityTracker.getInstance(context));
    }

    public void addListener(ActivityTracker.ForegroundListener listener) {
        // The listener is added to the tracker's own list, so it stays registered after this
        // wrapper is dropped.
        tracker.listeners.add(listener);
    }
}
