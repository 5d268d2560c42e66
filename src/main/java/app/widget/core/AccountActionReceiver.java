/*
 * Receives broadcasts and writes each intent's action, prefixed with "account action", to Logger2;
 * nothing else is read from the intent.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.widget.Logger2;

// Logs the payment part's account action broadcasts.
public class AccountActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("account action " + intent.getAction());
    }
}
