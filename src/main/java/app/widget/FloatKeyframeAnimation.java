/*
 * Float keyframe animation whose interpolation is handed to a FloatKeyframeInterpolator built over
 * the same keyframe list; the no-argument form starts from the value 0.
 */
package app.widget;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation() {
        super(Float.valueOf(0.0f));
    }

    @Override
    public BaseKeyframeInterpolator<Float, Float> createAnimation() {
        return new FloatKeyframeInterpolator(keyframes);
    }

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
