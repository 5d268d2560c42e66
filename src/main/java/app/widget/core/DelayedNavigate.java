package app.widget.core;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

// After the splash delay: syncs the server time, then the splash ad follows.
public class DelayedNavigate implements Runnable {
    public final SplashActivity activity;

    public DelayedNavigate(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) activity.checkServerTime();
    }
}
