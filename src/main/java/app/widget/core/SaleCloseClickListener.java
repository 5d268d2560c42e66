/*
 * Click handler for a sale dialog's close control: it dismisses the dialog first, then calls
 * onStart on the given LifecycleCallbacks; subclasses may change the call.
 */
package app.widget.core;

import android.app.Dialog;
import android.view.View;

import app.widget.LifecycleCallbacks;

public class SaleCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LifecycleCallbacks listener;

    public SaleCloseClickListener(Dialog dialog, LifecycleCallbacks listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onStart();
    }
}
