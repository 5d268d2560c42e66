package app.widget;

import com.bumptech.glide.request.target.Target;

// A typed image request (Glide RequestBuilder underneath): load, apply options, into a target.
public class ImageRequestBuilder<T> {
    public com.bumptech.glide.RequestBuilder<T> builder;

    public ImageRequestBuilder(com.bumptech.glide.RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequestBuilder<T> load(String url) {
        builder = builder.load(url);
        return this;
    }

    public ImageRequestBuilder<T> apply(ImageOptions options) {
        builder = builder.apply(options.options);
        return this;
    }

    public void into(Target<T> target) {
        builder.into(target);
    }
}
