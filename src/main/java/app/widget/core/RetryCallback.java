/*
 * Answers a tips dialog on the pay page: the right button starts payment again on the held
 * activity, and the left button does nothing.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.PayActivity2;

import app.widget.CommonTipsDialog;

public class RetryCallback implements CommonTipsDialog.TipsListener {
    public final PayActivity2 activity;

    public RetryCallback(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        activity.startPayment();
    }
}
