/*
 * Wraps an OkHttp Response with the HttpRequest that produced it. The body accessors return null
 * when there is no body. checkResponse throws an HttpException for a null response, or one
 * carrying the status code for an unsuccessful response.
 */
package app.widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import lombok.SneakyThrows;
import okhttp3.Response;

public final class HttpResponse<T> {

    public final HttpRequest<T> call;

    public final Response rawResponse;

    public HttpResponse(HttpRequest<T> call, Response rawResponse) {
        this.call = call;
        this.rawResponse = rawResponse;
    }

    public final InputStream getByteStream() {
        // An OkHttp body can be consumed only once, so use just one of the byte stream, bytes or
        // string reads per response.
        return rawResponse.body() == null ? null : rawResponse.body().byteStream();
    }

    public final byte[] getBytes() throws IOException {
        return rawResponse.body() == null ? null : rawResponse.body().bytes();
    }

    public int getCode() {
        return rawResponse.code();
    }

    public String getMessage() {
        return rawResponse.message();
    }

    /**
     * SneakyThrows lets the IOException from string() escape without a throws clause.
     */
    @SneakyThrows
    public final String getBodyString() {
        return rawResponse.body() == null ? null : rawResponse.body().string();
    }

    @Override
    public String toString() {
        return String.format(
                Locale.ENGLISH,
                "http code = %d, http message = %s %nheader is %s",
                getCode(),
                getMessage(),
                rawResponse.headers().toMultimap());
    }

    @SneakyThrows
    public static void checkResponse(HttpResponse response) {
        if (response == null) throw new HttpException("response is null");
        // isSuccessful covers codes 200 to 299, so a 404 throws with statusCode 404.
        if (response.rawResponse == null || !response.rawResponse.isSuccessful()) {
            HttpException exception = new HttpException(response.getMessage());
            exception.statusCode = response.getCode();
            throw exception;
        }
    }
}
