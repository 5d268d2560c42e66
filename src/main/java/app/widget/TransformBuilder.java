/*
 * Builds Glide ImageOptions either from a cache signature key or, through ImageOptions.of, from a
 * circle crop.
 */
package app.widget;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;

public class TransformBuilder {
    public ImageOptions signature(Key key) {
        ImageOptions options = new ImageOptions();
        options.options = RequestOptions.signatureOf(key);
        return options;
    }

    public static ImageOptions of(CircleCrop crop) {
        return ImageOptions.of(crop);
    }
}
