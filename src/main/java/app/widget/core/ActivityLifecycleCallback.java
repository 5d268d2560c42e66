/*
 * Keeps ActivityTracker.top pointing at the most recently resumed activity and clears it when that
 * same activity is destroyed. Every other lifecycle event is ignored.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Feeds the shown activity to an ActivityTracker.
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public ActivityLifecycleCallback(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last resumed activity wins; pausing does not clear it.
        tracker.top = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // It is cleared only when the destroyed activity is still the top one, so destroying an
        // older activity does not erase a newer one.
        if (tracker.top == activity) tracker.top = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
