package app.widget.core;

import android.app.Activity;

// The activity on top, for the payment part.
public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();
    public Activity top;
}
