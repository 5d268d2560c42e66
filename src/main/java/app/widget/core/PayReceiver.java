/*
 * Closes the pay page it was built with when a broadcast carries a certain string extra; the
 * isFinishing check keeps an already closing page from being finished twice.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sdk.globals.payment.ui.PayActivity2;

public class PayReceiver extends BroadcastReceiver {
    public final PayActivity2 activity;

    public PayReceiver(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getStringExtra(StringDecoder.decode("")) != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
