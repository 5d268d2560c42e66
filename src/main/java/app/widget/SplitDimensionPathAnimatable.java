/*
 * Builds a point animation from two independent float animatables, one for x and one for y, joined
 * in a SplitPointAnimatedValue.
 */
package app.widget;

import android.graphics.PointF;

import java.util.List;

public class SplitDimensionPathAnimatable implements ValueAnimatable<PointF, PointF> {
    public final FloatAnimatable xAnimatable;
    public final FloatAnimatable yAnimatable;

    public SplitDimensionPathAnimatable(FloatAnimatable xAnimatable, FloatAnimatable yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public AnimatedValue<PointF, PointF> createAnimation() {
        return new SplitPointAnimatedValue(this.xAnimatable.createAnimation(), this.yAnimatable.createAnimation());
    }

    @Override
    public List<AnimKeyframe<PointF>> getKeyframes() {
        // Holds no keyframe list of its own, because the keyframes live in the two axis
        // animatables, so asking for them throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // The value is static only when both axes are static.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}
