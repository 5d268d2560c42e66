/*
 * Draws a two-state switch as a rounded track with a rounded thumb, and changes state on a tap or,
 * when dragging is enabled, from where the finger is released. The thumb position lives in offset,
 * a pixel x coordinate along the track. During a transition, onDraw and animationRunnable form a
 * loop: each frame posts the runnable 10 ms later, and the runnable moves offset 3 px toward 0 or
 * trackWidth and invalidates again. The loop ends when animating turns false. Setters attach the
 * listeners, switch drag mode, and set the state in code.
 */
package com.dl.zuimei.desk.icon.setting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.zuimei.desk.R;

import app.widget.Logger3;
import app.widget.StringHelper;

public class ToggleButton extends View {
    /**
     * Assigned in the static block at the end of the class and parsed with Color.parseColor each
     * time a frame is drawn.
     */
    public static final String thumbColor;
    public static final String strokeColor;
    public static final String unselectedColor;

    /**
     * Half the track height, so both track ends are drawn as semicircles.
     */
    public float cornerRadius;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float thumbWidth;
    public float thumbHeight;

    public int trackWidth;
    public int trackHeight;

    public int unselectedColorValue;
    public int selectedColor;
    public RectF trackRect;
    public RectF thumbRect;

    public boolean checked = false;

    public OnStateChangedListener stateListener;
    public ClickListener clickListener;

    public float density;

    /**
     * Pixel x of the thumb centre. Touch handling keeps it within 0..trackWidth, and the animation
     * drives it to exactly 0 or trackWidth.
     */
    public int offset;

    /**
     * False: a tap flips the state. True: the thumb follows the finger and the release position
     * decides the state.
     */
    public boolean dragable = false;
    public boolean animating = false;

    /**
     * Makes the next animation tick jump straight to the end position instead of stepping 3 px.
     */
    public boolean forceFinish = false;
    public String selectedColorName;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_setting_action_toggle_bar);
        selectedColorName = typedArray.getString(R.styleable.app_setting_action_toggle_bar_app_st_tgl_select_color);
        if (TextUtils.isEmpty(selectedColorName)) {
            // Fallback when the layout gives no selected-colour attribute.
            selectedColorName = StringHelper.get("");
        }
        density = context.getResources().getDisplayMetrics().density;
        selectedColor = Color.parseColor(selectedColorName);
        unselectedColorValue = Color.parseColor(StringHelper.get(""));
        thumbWidth = dp(14);
        thumbHeight = dp(14);
        trackWidth = dp(32);
        int trackThickness = dp(18);
        trackHeight = trackThickness;
        // Integer division: at density 1.5, dp(18) is 27, so the radius is 13, not 13.5.
        cornerRadius = trackThickness / 2;
        trackRect = new RectF(0, 0, trackWidth, trackThickness);
        // Only the vertical extent matters here; onDraw recomputes left and right on every frame.
        thumbRect = new RectF(dp(2), dp(2), thumbWidth, dp(2) + thumbHeight);
    }

    public final int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, dp(14) gives 38.5 + 0.5 = 39.
        return (int) (value * density + 0.5f);
    }

    /**
     * isTracker selects the track, coloured by checked, or the thumb. The paint style already set
     * by the caller decides fill or outline.
     */
    public final void drawRoundedShape(boolean isTracker, Canvas canvas, RectF rectF) {
        if (isTracker) {
            if (checked) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(unselectedColorValue);
            }
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        } else {
            paint.setColor(Color.parseColor(checked ? thumbColor : thumbColor));
            // The corner radii equal the thumb's full size, so the thumb is drawn fully rounded.
            canvas.drawRoundRect(rectF, thumbWidth, thumbHeight, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Converts the centre to a left edge and clamps it inside the track. At density 2 (track
        // 64, thumb 28), offset 64 gives 50, which is clamped to 36.
        float thumbLeft = offset - thumbWidth / 2f;
        if (thumbLeft < 0) {
            thumbLeft = 0;
        } else if (thumbLeft > trackWidth - thumbWidth) {
            thumbLeft = trackWidth - thumbWidth;
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(checked ? selectedColorName : unselectedColor));
        // Filled track using the colour strings; the stroke pass below outlines it.
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(strokeColor));
        paint.setStrokeWidth(0);

        // The paint is in STROKE mode with width 0 here, so this draws a hairline outline in the
        // selected or unselected colour.
        drawRoundedShape(true, canvas, trackRect);
        paint.setTextSize((float) trackHeight / 2f);
        paint.setStyle(Paint.Style.FILL);

        paint.setStyle(Paint.Style.FILL);
        if (checked) {
            // At a resting end, the thumb is inset dp(2) from the track edge. Mid-animation, it
            // follows thumbLeft directly.
            if (thumbLeft == (float) trackWidth - thumbWidth) {
                thumbRect.left = trackWidth - thumbWidth - dp(2);
                thumbRect.right = trackWidth - dp(2);
            } else {
                thumbRect.left = thumbLeft;
                thumbRect.right = thumbLeft + thumbWidth;
            }
        } else {
            if (thumbLeft != 0) {
                thumbRect.left = thumbLeft;
                thumbRect.right = thumbLeft + thumbWidth;
            } else {
                thumbRect.left = dp(2);
                thumbRect.right = dp(2) + thumbWidth;
            }
        }
        drawRoundedShape(false, canvas, thumbRect);
        // Clicks stay disabled until the runnable reports the end of the transition.
        if (animating) {
            setClickable(false);
            postDelayed(animationRunnable, 10);
        } else {
            setClickable(true);
        }
        super.onDraw(canvas);
    }

    /*
     * 动画
     */
    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Steps 3 px per tick: from 0 to 64, 22 ticks reach 66, which is clamped to 64 and
            // stops the loop.
            if (checked) {
                offset += 3;
                if (offset > trackWidth || forceFinish) {
                    offset = trackWidth;
                    animating = false;
                    forceFinish = false;
                }
            } else {
                offset -= 3;
                if (offset < 0 || forceFinish) {
                    offset = 0;
                    animating = false;
                    forceFinish = false;
                }
            }
            invalidate();
        }
    };

    /**
     * Ignores the parent's constraints and always reports the track size plus 2 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(trackWidth + 2, trackHeight + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while a transition runs.
        if (animating) {
            return true;
        }
        if (!dragable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Flips first, then asks the listener. clickListener is told only when
                // stateListener is set, and before the veto is checked. A false return reverts the
                // state with no animation.
                checked = !checked;
                if (stateListener != null) {
                    boolean isOk = stateListener.onStateChanged(checked);
                    if (clickListener != null) {
                        clickListener.onChanged(checked);
                    }
                    if (!isOk) {
                        checked = !checked;
                        return true;
                    }
                }
                animating = true;
                invalidate();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drag mode: the thumb centre follows the finger; out-of-range values are clamped
                // below.
                offset = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // The release side decides: with track 64, offset 33 becomes checked and 32
                // unchecked. The listener's return value is not used here.
                boolean newStatus = offset > trackWidth / 2;
                if (newStatus != checked && stateListener != null) {
                    stateListener.onStateChanged(newStatus);
                }
                checked = newStatus;
                animating = true;
                break;
        }
        Logger3.debug(StringHelper.get("") + offset + StringHelper.get("") + checked);
        // Keeps offset inside the track for the drawing maths.
        if (offset < 0) {
            offset = 0;
        } else if (offset > trackWidth) {
            offset = trackWidth;
        }
        invalidate();
        return true;
    }

    /**
     * 设置开关状态改变监听器
     *
     * @param stateListener OnStateChangedListener
     */
    public void setOnStateChangedListener(OnStateChangedListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 主动设置开关状态
     *
     * @param checked 状态点
     */
    public void setToggleState(boolean checked) {
        // Changes state without notifying listeners; forceFinish makes the first tick snap the
        // thumb to its end.
        this.checked = checked;
        forceFinish = true;
        animating = true;
        invalidate();
    }

    /**
     * 设置是否可拖动样式开关，默认为false
     *
     * @param dragable boolean
     */
    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    /**
     * Returning false from onStateChanged cancels a tap toggle.
     */
    public interface OnStateChangedListener {
        /**
         * 开关状态改变后触发
         *
         * @param isSelect boolean
         * @return boolean
         */
        boolean onStateChanged(boolean isSelect);
    }

    public interface ClickListener {
        void onChanged(boolean isSelect);
    }

    static {
        // Initialises the shared colour strings used when drawing.
        StringHelper.get("");
        unselectedColor = StringHelper.get("");
        strokeColor = StringHelper.get("");
        thumbColor = StringHelper.get("");
        StringHelper.get("");
        StringHelper.get("");
    }
}
