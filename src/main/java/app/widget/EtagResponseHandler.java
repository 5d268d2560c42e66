/*
 * Runs the base response handling first, then keeps the response's ETag header, which is null when
 * the header is absent.
 */
package app.widget;

public final class EtagResponseHandler extends ResponseHandler {
    public String etag;

    @Override
    public void onResponse(HttpResponse response) throws CosClientException {
        super.onResponse(response);
        this.etag = response.rawResponse.header("ETag");
    }
}
