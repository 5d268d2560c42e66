/*
 * Holds point keyframes and builds an animation from them, choosing the evaluator when the first
 * keyframe is static.
 */
package app.widget;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeList implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public PointKeyframeList(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe is checked here, and an empty list throws IndexOutOfBoundsException.
    if (keyframes.get(0).isStatic()) {
      return new PointKeyframeEvaluator(keyframes);
    } else {
      return new PointKeyframeAnimation(keyframes);
    }
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // The list counts as static only when it has exactly one keyframe and that keyframe is static.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
