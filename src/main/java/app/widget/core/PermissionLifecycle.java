/*
 * Holds the most recently resumed activity in a shared PermissionHolder so requests have an
 * activity to run from; only resume and destroy act, and the other callbacks do nothing.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.widget.PermissionHolder;

// Keeps the shown activity as the host of permission and picker requests.
public class PermissionLifecycle implements Application.ActivityLifecycleCallbacks {
    public final PermissionHolder holder;

    public PermissionLifecycle(PermissionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        holder.host = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The host is cleared only if it is this activity, so an older activity destroyed behind a
        // newer resumed one leaves the newer host set.
        if (holder.host == activity) holder.host = null;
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
