/*
 * Opens the payment screen using the context of whichever view was clicked.
 */
package app.widget.support;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

import app.widget.StringHelper;

public class VipClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        PayActivity2.launch(v.getContext(), StringHelper.decode(""));
    }
}
