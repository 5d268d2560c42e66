/*
 * Base for keyframe animations whose keyframe and output value types are the same.
 */
package app.widget;

import java.util.List;

public abstract class BaseKeyframeAnimator<T> extends BaseKeyframeAnimation<T,T> {

  public BaseKeyframeAnimator(List<? extends Keyframe<T>> keyframes) {
    super(keyframes);
  }
}
