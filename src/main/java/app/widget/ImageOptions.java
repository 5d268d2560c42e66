/*
 * Wraps one Glide RequestOptions in a chainable object. Static factories start from fresh options
 * built by Glide. The instance methods change the held options and return this, so calls chain
 * onto it, while copy clones them for an independent branch.
 */
package app.widget;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

// Options of an image request (Glide RequestOptions underneath).
public class ImageOptions {
    public static ImageOptions skipMemoryCacheOptions;
    public RequestOptions options = new RequestOptions();

    public static ImageOptions diskCacheStrategyOf(DiskCachePolicy policy) {
        ImageOptions o = new ImageOptions();
        o.options = RequestOptions.diskCacheStrategyOf(policy.strategy);
        return o;
    }

    public ImageOptions skipMemoryCache(boolean skip) {
        // Reassigning keeps whatever Glide returns, which is a new object once autoClone has been
        // turned on.
        options = options.skipMemoryCache(skip);
        return this;
    }

    public ImageOptions autoClone() {
        options = options.autoClone();
        return this;
    }

    public ImageOptions transform(BitmapTransform transform, boolean enabled) {
        if (enabled) options = options.transform(transform);
        return this;
    }

    public static ImageOptions of(BitmapTransformation transformation) {
        ImageOptions o = new ImageOptions();
        // Replaces the options with a fresh set holding only this transformation, unlike transform
        // and apply, which add to the current ones.
        o.options = RequestOptions.bitmapTransform(transformation);
        return o;
    }

    public static ImageOptions transformOf(CornerTransform transform) {
        return of(transform);
    }

    public ImageOptions withDefaults() {
        return this;
    }

    public ImageOptions apply(CornerTransform transform, boolean enabled) {
        if (enabled) options = options.transform(transform);
        return this;
    }

    public ImageOptions copy() {
        ImageOptions o = new ImageOptions();
        o.options = options.clone();
        return o;
    }

    public ImageOptions crop(CropMode mode) {
        options = options.centerCrop();
        return this;
    }
}
