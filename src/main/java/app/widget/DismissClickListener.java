/*
 * Click handler that first dismisses a dialog and then calls the given callback's onStart, so the
 * callback always runs after the dialog is closed.
 */
package app.widget;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final LifecycleCallbacks action;

    public DismissClickListener(Dialog dialog, LifecycleCallbacks action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.action.onStart();
    }

}
