/*
 * Each tick adds one to a shared counter and sets the splash progress bar to it, so progress
 * counts ticks rather than elapsed time.
 */
package app.widget.core;

import android.widget.ProgressBar;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

import kotlin.jvm.internal.Ref;

// Moves the splash progress bar while the splash waits.
public class SplashProgressTimer extends ProgressTimer {
    public final SplashActivity activity;
    public final Ref.IntRef count;

    public SplashProgressTimer(SplashActivity activity, Ref.IntRef count, int id, long millisInFuture, long countDownInterval) {
        super(id, millisInFuture, countDownInterval);
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter is passed in, so the caller keeps the count across every timer that shares
        // it.
        count.element++;
        ProgressBar bar = activity.findViewById(R.id.act_main_pb);
        // Without the bar in the layout, the tick only counts.
        if (bar != null) bar.setProgress(count.element);
    }

    @Override
    public void onFinish() {
    }
}
