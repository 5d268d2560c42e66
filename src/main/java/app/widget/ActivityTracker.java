/*
 * Tracks whether the app as a whole is in the foreground, using activity resume and pause
 * callbacks, and tells registered ForegroundListener objects when that state flips. getInstance
 * lazily creates one shared tracker and registers it with the Application, so it needs a context
 * whose application context is an Application. A resume marks the app as foreground at once. A
 * pause only posts a check that runs 500 ms later on the main looper, and a resume inside that
 * window cancels it. Because of this, moving between activities does not report background. An
 * exception thrown by one listener is logged, and the remaining listeners are still called.
 */
package app.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = ActivityTracker.class.getName();

    public interface ForegroundListener {
        void onBackground();
        void onForeground(Activity activity);
    }

    public static ActivityTracker instance;

    /**
     * The tracker is registered in the same step that creates it, so later calls with any context
     * return that same registered tracker.
     */
    public static ActivityTracker getInstance(Context context) {
        if (instance == null) {
            final Context app = context.getApplicationContext();
            if (app instanceof Application) {
                Application application = (Application) app;
                if (instance == null) {
                    instance = new ActivityTracker();
                    application.registerActivityLifecycleCallbacks(instance);
                }
            } else {
            // without an Application context there is nothing to track
            throw new IllegalStateException(StringHelper.decode(""));
            }
        }
        return instance;
    }

    /**
     * resumed means the app is currently reported as foreground, and paused means the latest
     * callback was a pause. Their starting values make the first resume count as coming from
     * background.
     */
    public boolean resumed = false;
    public boolean paused = true;
    /**
     * Posting to the main looper runs the delayed check on the same thread that delivers the
     * lifecycle callbacks that write these flags.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    /**
     * A copy-on-write list lets listeners be added or removed while a notification loop is
     * iterating, without a ConcurrentModificationException.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onActivityResumed(final Activity activity) {
        paused = false;
        // This is read before resumed is set, so onForeground fires only on a switch from
        // background, not on every resume.
        final boolean wasBackground = !resumed;
        resumed = true;
        // Cancelling the pending check means a pause followed by a resume within 500 ms, such as
        // activity A pausing as B resumes, never reports background.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        if (wasBackground) {
            Log.i(TAG, StringHelper.decode(""));
            for (ForegroundListener l : listeners) {
                try {
                    l.onForeground(activity);
                } catch (Exception e) {
                    Log.e(TAG, StringHelper.decode(""), e);
                }
            }
        } else {
            Log.i(TAG, StringHelper.decode(""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // Each pause replaces any earlier pending check, so only the timer from the most recent
        // pause can fire.
        handler.postDelayed(pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Background is reported only if nothing has resumed since the pause (paused is
                // still true) and the app was foreground (resumed is true). Clearing resumed here
                // stops a later check from reporting background twice.
                if (resumed && paused) {
                    resumed = false;
                    Log.i(TAG, StringHelper.decode(""));
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBackground();
                        } catch (Exception e) {
                            Log.e(TAG, StringHelper.decode(""), e);
                        }
                    }
                } else {
                    Log.i(TAG, StringHelper.decode(""));
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
