/*
 * Stroke layer whose paint color follows an integer keyframe animation built from the model's
 * color, with an optional color-filter animation that is installed or cleared through value
 * callbacks. Both animations are added to the host layer and have this layer as a listener.
 * Drawing puts the current color, and the filter when one exists, on the paint before the base
 * class strokes.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ColorFilterLayer extends StrokeLayerBase {
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation<Integer, Integer> opacityAnimation;

    @Nullable
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final LayerBase animationHost;

    public ColorFilterLayer(LottieDrawable lottieDrawable, LayerBase layer, StrokeModel layerModel) {
        super(lottieDrawable, layer, layerModel.capType.toPaintCap(), layerModel.joinType.toPaintJoin(), layerModel.miterLimit, layerModel.opacity, layerModel.width, layerModel.dashPattern, layerModel.dashOffset);
        this.animationHost = layer;
        this.name = layerModel.name;
        this.hidden = layerModel.hidden;
        // The host holds the animation in its list and this layer listens to it, the same pairing
        // used for the filter animation below.
        this.opacityAnimation = layerModel.color.createAnimation();
        this.opacityAnimation.listeners.add(this);
        animationHost.addAnimation(this.opacityAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Keys are matched by reference against the AnimationKeys constants; any other key only
        // reaches the base class.
        if (property == AnimationKeys.TWO_INT) {
            this.opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == AnimationKeys.BLANK_COLOR_FILTER) {
            // The old filter animation is taken out of the host's list first, so replacing or
            // clearing never leaves a stale one registered there.
            if (this.colorFilterAnimation != null) {
                this.animationHost.animations.remove(this.colorFilterAnimation);
            }

            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackAnimation<>((ValueCallback<ColorFilter>) callback, null);
                this.colorFilterAnimation.listeners.add(this);
                this.animationHost.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        Paint paint = this.paint;
        // The cast needs the model's createAnimation to have returned an IntKeyframeAnimation; the
        // color is read at the current keyframe and interpolated progress.
        IntKeyframeAnimation layerIterator = (IntKeyframeAnimation) this.opacityAnimation;
        paint.setColor(layerIterator.getIntValue(layerIterator.getCurrentKeyframe(), layerIterator.getInterpolatedProgress()));

        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
