/*
 * Wraps a Glide request builder as an ImageRequest and adds nothing of its own;
 * RequestManager.asDrawable returns it.
 */
package app.widget;

public class RequestBuilder extends ImageRequest {
    public RequestBuilder(com.bumptech.glide.RequestBuilder<?> builder) {
        super(builder);
    }
}
