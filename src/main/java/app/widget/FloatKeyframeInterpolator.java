/*
 * Computes the float value between a keyframe's start and end for a given progress. An attached
 * value callback may override the result; otherwise the start and end values are cached on the
 * keyframe and passed to MiscUtils.lerp.
 */
package app.widget;

import java.util.List;

public class FloatKeyframeInterpolator extends BaseKeyframeAnimator {

    @Override
    public Object getValue(Keyframe keyFrame, float progress) {
        return this.interpolate(keyFrame, progress);
    }

    public float interpolate(Keyframe<Float> keyFrame, float progress) {
        // Both ends are required: a keyframe missing either one throws IllegalStateException, even
        // when a value callback is set.
        if (keyFrame.startValue == null || keyFrame.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else if (this.valueCallback != null) {
            // The callback receives the eased progress and the linear progress together; a
            // non-null result wins, and null falls through to plain interpolation.
            Float callbackValue = (Float) this.valueCallback.getValue(keyFrame.startFrame, keyFrame.endFrame, keyFrame.startValue, keyFrame.endValue, progress,
                    this.getLinearCurrentKeyframeProgress(), this.interpolator);
            if (callbackValue != null) {
                return callbackValue;
            }
        }

        // -3.9876458E06F marks a cached value that has not been computed yet
        if (keyFrame.cachedStartValue == -3.9876458E06F) {
            keyFrame.cachedStartValue = keyFrame.startValue;
        }
        float startValue = keyFrame.cachedStartValue;
        if (keyFrame.cachedEndValue == -3.9876458E06F) {
            keyFrame.cachedEndValue = keyFrame.endValue;
        }
        // The cached ends and the progress go to MiscUtils.lerp; the cache is filled once per
        // keyframe and reused on later frames.
        return MiscUtils.lerp(startValue, keyFrame.cachedEndValue, progress);

    }

    public FloatKeyframeInterpolator(List list) {
        super(list);
    }


    /**
     * Uses the current keyframe and its eased progress, the same values an animation frame would
     * use.
     */
    public float getCurrentValue() {
        return this.interpolate(this.getCurrentKeyframe(), this.getCurrentKeyframeProgress());
    }
}
