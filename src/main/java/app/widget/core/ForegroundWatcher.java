/*
 * Shows AdActivity as a new task when the app returns from the background. The splash and ad
 * screens are skipped. Nothing is shown on the first launch.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dl.zuimei.desk.icon.ui.act.AdActivity;
import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

import app.widget.ActivityTracker;

// Back from the background: shows the hot-start splash ad (AdActivity).
public class ForegroundWatcher implements ActivityTracker.ForegroundListener {
    public final Context context;
    /**
     * This flag starts false, so the first onForeground after launch shows no ad.
     */
    private boolean wasInBackground;

    public ForegroundWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void onForeground(Activity activity) {
        if (!wasInBackground) return;
        wasInBackground = false;
        // The flag is reset before this check, so returning to the splash or ad screen also uses
        // up that background trip.
        if (activity instanceof SplashActivity || activity instanceof AdActivity) return;
        // The flag is needed because the context may not be an activity.
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onBackground() {
        wasInBackground = true;
    }
}
