/*
 * Receives broadcasts and writes each intent's action, prefixed with "config action", to Logger2.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.widget.Logger2;

// Logs the payment part's config action broadcasts.
public class ConfigActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("config action " + intent.getAction());
    }
}
