/*
 * Keeps SaleCloseClickListener's click: dismiss the dialog, then call the listener's onStart.
 */
package app.widget.core;

import android.app.Dialog;

import app.widget.LifecycleCallbacks;

public class ReBackCancelClickListener extends SaleCloseClickListener {
    public ReBackCancelClickListener(Dialog dialog, LifecycleCallbacks listener) {
        super(dialog, listener);
    }
}
