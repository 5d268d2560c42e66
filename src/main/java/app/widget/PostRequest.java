/*
 * Describes a POST request whose signature travels in the multipart body instead of the
 * Authorization header. getMethod reports POST, and getInterceptor creates a SignHeaderHandler
 * when none is set.
 */
package app.widget;

public class PostRequest extends BaseRequest {

    protected PostRequest() {
        super(null, null);
    }

    @Override
    public void prepare() {
        super.prepare();
        throw null;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public HttpBody buildBody() {
        new MultipartBodyBuilder();
        throw null;
    }

    @Override
    public Interceptor getInterceptor() {
        Interceptor interceptor = this.interceptor;
        if (interceptor == null) {
            this.interceptor = new SignHeaderHandler();
            throw null;
        }
        return interceptor;
    }

    // Puts the signature into the multipart body and drops the Authorization header.
    public static class SignHeaderHandler extends BaseSignHandler {
        public SignHeaderHandler() {
        }

        @Override
        public <T> void sign(RequestCall<T> requestCall, NameProvider nameProvider, String signature) {
            // The request body must already be a MultipartBodyBuilder. A null signature leaves the
            // parts unchanged, but the header is still removed.
            MultipartBodyBuilder body = (MultipartBodyBuilder) requestCall.body;
            if (body == null) {
                throw null;
            }
            if (signature != null) {
                body.parts.put("Signature", signature);
            }
            // The header is removed from both the request builder and the headers map, so neither
            // carries it onward.
            requestCall.requestBuilder.removeHeader("Authorization");
            requestCall.headers.remove("Authorization");
        }
    }
}
