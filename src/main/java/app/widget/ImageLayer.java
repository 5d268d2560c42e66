/*
 * Draws a Lottie image layer by fetching its bitmap from the drawable by the layer's image id and
 * scaling it by ScreenUtils.dpScale(). An optional color filter animation, set through
 * addValueCallback for the BLANK_COLOR_FILTER key, tints the paint on each draw. getBounds reports
 * the same scaled size, so drawing and bounds agree.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ImageLayer extends DrawableLayer {
    @Nullable
    public AnimatedValue<ColorFilter, ColorFilter> colorFilterAnimation;
    public final Paint paint = new XfermodePaint(3);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    public ImageLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable KeyframeValueCallback<T> valueCallback) {
        this.transform.addValueCallback(t, valueCallback);
        // Every key reaches the transform first. Only BLANK_COLOR_FILTER also replaces the color
        // filter animation, and a null callback clears it.
        if (t == AnimationKeys.BLANK_COLOR_FILTER) {
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new CallbackAnimatedValue<>(valueCallback, null);
            }
        }
    }

    @Override
    public void drawLayer(@NonNull Canvas canvas, Matrix matrix, int i) {
        String imageId = this.layerModel.imageId;
        Bitmap bitmap = this.lottieDrawable.a(imageId);
        // Nothing is drawn when the bitmap is missing or already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            float a = ScreenUtils.dpScale();
            this.paint.setAlpha(i);
            AnimatedValue<ColorFilter, ColorFilter> colorFilter = this.colorFilterAnimation;
            if (colorFilter != null) {
                // setColorFilter is only called here, so the paint keeps its last filter once
                // colorFilterAnimation becomes null.
                this.paint.setColorFilter(colorFilter.getValue());
            }
            canvas.save();
            canvas.concat(matrix);
            this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The source is the whole bitmap and the destination is its size times the scale. For
            // example, a 100 by 50 bitmap at scale 2.0 fills 200 by 100 before the layer matrix
            // applies.
            this.dstRect.set(0, 0, (int) (bitmap.getWidth() * a), (int) (bitmap.getHeight() * a));
            canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, this.paint);
            canvas.restore();
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        String imageId = this.layerModel.imageId;
        Bitmap bitmap = this.lottieDrawable.a(imageId);
        // Bounds are the scaled bitmap size mapped through boundsMatrix; with no bitmap, the
        // bounds from the base class are kept.
        if (bitmap != null) {
            rectF.set(0.0f, 0.0f, bitmap.getWidth() * ScreenUtils.dpScale(), bitmap.getHeight() * ScreenUtils.dpScale());
            this.boundsMatrix.mapRect(rectF);
        }
    }
}
