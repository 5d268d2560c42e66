/*
 * Keeps SaleCloseClickListener's click: dismiss the dialog, then call the listener's onStart.
 */
package app.widget.core;

import android.app.Dialog;

import app.widget.LifecycleCallbacks;

public class ReBackCloseClickListener extends SaleCloseClickListener {
    public ReBackCloseClickListener(Dialog dialog, LifecycleCallbacks listener) {
        super(dialog, listener);
    }
}
