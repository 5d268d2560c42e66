/*
 * TextView that can paint its text with a left-to-right color gradient spanning the view's width.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    public int[] gradientColors;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int[] colors) {
        gradientColors = colors;
        // Requests a layout pass so that onLayout rebuilds the shader with the new colors and the
        // current width.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // LinearGradient needs at least two colors, so a null array or a single color leaves the
        // paint unchanged.
        if (gradientColors != null && gradientColors.length > 1) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP));
        }
    }
}
