/*
 * Holds a Glide builder and a model. apply merges options into the builder, and each of the three
 * ending methods loads the model at call time, so model must be set first.
 */
package app.widget;

import android.widget.ImageView;

// One image request: a model, options, and a target.
public class ImageRequest {
    public com.bumptech.glide.RequestBuilder<?> builder;
    public Object model;
    public boolean isModelSet;
    public android.content.Context context;

    public ImageRequest(com.bumptech.glide.RequestBuilder<?> builder) {
        this.builder = builder;
    }

    public ImageRequest apply(ImageOptions options) {
        builder = builder.apply(options.options);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setListener(com.bumptech.glide.request.RequestListener listener) {
        // submit starts the load with no view, reporting only through the listener.
        builder.load(model).listener(listener).submit();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void intoTarget(FileReadyTarget target) {
        ((com.bumptech.glide.RequestBuilder) builder.load(model)).into(target);
    }

    public void into(ImageView view) {
        builder.load(model).into(view);
    }
}
