/*
 * Nothing besides the intent's action is read, and no state changes.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.widget.Logger2;

// Logs the payment part's payment action broadcasts.
public class PaymentActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an action logs the word null here.
        Logger2.log("payment action " + intent.getAction());
    }
}
