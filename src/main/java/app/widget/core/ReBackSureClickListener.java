/*
 * Keeps SaleSureClickListener's click: dismiss the dialog, then call the listener's onStop.
 */
package app.widget.core;

import android.app.Dialog;

import app.widget.LifecycleCallbacks;

public class ReBackSureClickListener extends SaleSureClickListener {
    public ReBackSureClickListener(Dialog dialog, LifecycleCallbacks listener) {
        super(dialog, listener);
    }
}
