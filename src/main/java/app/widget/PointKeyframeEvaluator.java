package app.widget;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeEvaluator extends BaseKeyframeAnimator {
    public final PointF reusablePoint = new PointF();

    public PointKeyframeEvaluator(List list) {
        super(list);
    }

    @Override
    public Object getValue(AnimKeyframe keyframe, float f) {
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF pointF3 = (PointF) startValue;
                PointF pointF2 = (PointF) endValue;
                KeyframeValueCallback<PointF> valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    PointF pointF = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, pointF3, pointF2, f, interpolatedProgress(), progress);
                    if (pointF != null) {
                        return pointF;
                    }
                }
                PointF pointF4 = this.reusablePoint;
                pointF4.set(StringUtils.lerp(pointF2.x, pointF3.x, f, pointF3.x), ((pointF2.y - pointF3.y) * f) + pointF3.y);
                return this.reusablePoint;
            }
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
