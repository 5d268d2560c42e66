/*
 * TextView that stores the selected plan, starting at plan 1. updatePlan only stores the value and
 * does not change what is shown.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PayOpenBtn extends TextView {
    public int currentPlan = 1;

    public PayOpenBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updatePlan(int plan) {
        currentPlan = plan;
    }
}
