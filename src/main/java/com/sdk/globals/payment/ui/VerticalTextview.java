package com.sdk.globals.payment.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * TextSwitcher that cycles through one-line strings, sliding each new one in from below and the
 * old one out above. next shows the following string and reschedules itself after stillTime
 * through a main-thread Handler. Message 0 runs next, and any other message clears the pending
 * ones, which stops the cycle.
 */
public class VerticalTextview extends TextSwitcher {
    public float textSize = 14f;
    public int padding;
    public int textColor;
    public long stillTime = 3000L;
    public ArrayList<String> textList = new ArrayList<>();
    public int index = -1;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            next();
        } else {
            VerticalTextview.this.handler.removeMessages(0);
        }
        return true;
    });

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory from setFactory itself, so both views take textSize,
        // padding and textColor as they stand during construction.
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
            view.setMaxLines(1);
            return view;
        });
    }

    public void setTextList(ArrayList<String> list) {
        textList = list;
        index = -1;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animTime) {
        TranslateAnimation in = new TranslateAnimation(0, 0, 100, 0);
        in.setDuration(animTime);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -100);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    void next() {
        if (!textList.isEmpty()) {
            // Wraps around: with three strings, index goes 0, 1, 2, 0. Starting at -1 makes the
            // first call show item 0.
            index = (index + 1) % textList.size();
            setText(textList.get(index));
        }
        // Rescheduled even when the list is empty, so text set later starts showing on a following
        // tick.
        handler.sendEmptyMessageDelayed(0, stillTime);
    }
}
