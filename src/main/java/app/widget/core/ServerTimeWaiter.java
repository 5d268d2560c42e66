package app.widget.core;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

// Goes on to the first splash once the server-time sync (and the config it fetches) has had its time.
public class ServerTimeWaiter implements Runnable {
    public final SplashActivity activity;

    public ServerTimeWaiter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) activity.loadFirstSplashAd();
    }
}
