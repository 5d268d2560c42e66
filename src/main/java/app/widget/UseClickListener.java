/*
 * Handles a click on the red-packet success dialog: it dismisses the dialog, then opens
 * PayActivity2 using the dialog's context.
 */
package app.widget;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

public class UseClickListener implements View.OnClickListener {
    public final RedPackageSuccessDialog dialog;

    public UseClickListener(RedPackageSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PayActivity2.launch(dialog.getContext(), StringDecoder.decode(""));
    }
}
