/*
 * Handles the update dialog's dismiss click. For a forced update it first asks the app to exit; in
 * every case it then dismisses the dialog.
 */
package app.widget;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {

    public final UpdateDialog dialog;

    public DismissClickListener2(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.updateInfo.isForce()) {
            OverridableUtils.Holder.INSTANCE.exitApp();
        }
        dialog.dismiss();
    }
}
