package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Home screen's receiver of app broadcasts: delivers the in-app events still waiting for a listener.
public final class EventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger3.log("event " + intent.getAction());
        Tracker.flush();
    }
}
