/*
 * Shows the floating open button only while neither the top nor the bottom open button is visible,
 * and hides it as soon as either one is.
 */
package app.widget.core;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

public class ThrottledRefreshTask implements Runnable {
    public final PayActivity2 activity;

    public ThrottledRefreshTask(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean buttonShown = activity.isViewVisible(activity, activity.openBtnTop)
                || activity.isViewVisible(activity, activity.openBtnBottom);
        activity.openBtnFloat.setVisibility(buttonShown ? View.GONE : View.VISIBLE);
    }
}
