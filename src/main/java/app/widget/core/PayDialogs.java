/*
 * Shows the tips dialog on the pay activity with the retry callback, then sets its left and right
 * button labels.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.PayActivity2;

import app.widget.CommonTipsDialog;

public final class PayDialogs {
    public static void showError(PayActivity2 activity, String title, String message, String left, String right, RetryCallback retry) {
        CommonTipsDialog.showTips(activity, title, message, retry).updateButtons(left, right, false);
    }
}
