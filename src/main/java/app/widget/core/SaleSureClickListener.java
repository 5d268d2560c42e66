/*
 * Replaces SaleCloseClickListener's call: a click still dismisses the dialog, but then calls
 * onStop instead of onStart.
 */
package app.widget.core;

import android.app.Dialog;
import android.view.View;

import app.widget.LifecycleCallbacks;

public class SaleSureClickListener extends SaleCloseClickListener {
    public SaleSureClickListener(Dialog dialog, LifecycleCallbacks listener) {
        super(dialog, listener);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onStop();
    }
}
