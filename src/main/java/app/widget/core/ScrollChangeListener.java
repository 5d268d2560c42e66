/*
 * Hands every scroll change of a view on the pay page to PayActivity2.throttledRefresh; the scroll
 * positions are ignored.
 */
package app.widget.core;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

public class ScrollChangeListener implements View.OnScrollChangeListener {
    public final PayActivity2 activity;

    public ScrollChangeListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PayActivity2.throttledRefresh(activity);
    }
}
