/*
 * Wraps a Glide RequestManager bound to one context. Each factory method starts a bitmap, drawable
 * or typed Glide request and wraps it in this package's request types.
 */
package app.widget;

import android.content.Context;

import com.bumptech.glide.Glide;

public class RequestManager {
    public final com.bumptech.glide.RequestManager glide;
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
        // Glide.with ties the requests' lifecycle to the given context.
        glide = Glide.with(context);
    }

    public ImageRequest newRequest() {
        // Of the factory methods, only this one sets the context on the request it returns.
        ImageRequest request = new ImageRequest(glide.asBitmap());
        request.context = context;
        return request;
    }

    /**
     * Unlike newRequest, the bitmap builder returned here gets no context.
     */
    public ImageRequestBuilder<android.graphics.Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(glide.asBitmap());
    }

    public ImageRequest as(Class<?> type) {
        return new ImageRequest(glide.as(type));
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder(glide.asDrawable());
    }
}
