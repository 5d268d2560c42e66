/*
 * TextView that pulses by scaling up 8% and back once a second while attached to a window.
 * setPause stops the pulse and resets the scale, or restarts the pulse.
 */
package com.sdk.globals.payment.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class XScaleTextView extends TextView {
    public final ObjectAnimator animator;

    public XScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.08f, 1f));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it is cancelled here to stop it running for a view that
        // is off screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public void setPause(boolean pause) {
        if (pause) {
            animator.cancel();
            setScaleX(1f);
            setScaleY(1f);
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }
}
