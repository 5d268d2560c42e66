/*
 * Blurs cheaply by scaling the image down by a factor and back up to its own size. The factor is
 * stored as the inherited radius, so caching keys on class name and factor.
 */
package app.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

// Cheap blur: scales the image down by the given factor and back up.
public class BitmapTransform extends CornerTransform {
    public BitmapTransform(int factor) {
        // Clamped to at least 1 so the divisions below never divide by zero.
        super(Math.max(1, factor));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1080x720 with factor 8 gives 135x90, which is then stretched back to
        // 1080x720.
        int w = Math.max(1, toTransform.getWidth() / radius), h = Math.max(1, toTransform.getHeight() / radius);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }
}
