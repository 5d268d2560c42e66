/*
 * Frame holding one text view, added in code, for the order's remaining time. The countdown timer
 * sits in a public field for callers to set.
 */
package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.widget.OrderCountDownTimer;
import app.widget.StringHelper;

// The VIP button of the theme tab while an unpaid order counts down.
public class VipOrderBtnView extends FrameLayout {
    public OrderCountDownTimer countDownTimer;
    public final TextView timeText;

    public VipOrderBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeText = new TextView(context);
        addView(timeText);
    }

    public void showRemaining(long millis) {
        // Milliseconds are cut to whole seconds first, so 61999 gives 61.
        timeText.setText(StringHelper.formatSeconds(millis / 1000));
    }
}
