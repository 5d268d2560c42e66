package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

// The forced VIP page closed: the splash goes on to the home screen.
public class ForcePageReceiver extends BroadcastReceiver {
    public final SplashActivity activity;

    public ForcePageReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!activity.isFinishing()) activity.goMain();
    }
}
