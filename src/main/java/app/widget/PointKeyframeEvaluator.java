/*
 * Interpolates PointF values between a keyframe's start and end points. An optional value callback
 * may supply the point before interpolation is used.
 */
package app.widget;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeEvaluator extends BaseKeyframeAnimator {
    public final PointF reusablePoint = new PointF();

    public PointKeyframeEvaluator(List list) {
        super(list);
    }

    @Override
    public Object getValue(AnimKeyframe keyframe, float fraction) {
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF start = (PointF) startValue;
                PointF end = (PointF) endValue;
                KeyframeValueCallback<PointF> valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    // A non-null callback result replaces interpolation; a null one falls back to
                    // the blend below.
                    PointF value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, start, end, fraction, interpolatedProgress(), progress);
                    if (value != null) {
                        return value;
                    }
                }
                // y is start plus the difference times the fraction, e.g. start 10, end 30 and
                // fraction 0.25 give 15; x goes through StringUtils.lerp. One PointF is reused, so
                // a caller that keeps it sees it change on the next call.
                this.reusablePoint.set(StringUtils.lerp(end.x, start.x, fraction, start.x), ((end.y - start.y) * fraction) + start.y);
                return this.reusablePoint;
            }
        }
        // A keyframe that lacks either its start or its end value throws this exception.
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
