package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import app.widget.OrderCountDownTimer;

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
        long s = millis / 1000;
        timeText.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }
}
