/*
 * Sends blocking HTTP requests for cloud-storage objects through HttpClient's shared OkHttp
 * client. It returns the response body text on success. Because send blocks the calling thread,
 * callers run it on the provided executor.
 */
package app.widget;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// The cloud-storage (COS) client: objects live at <server>cos/<bucket>/<key> on the app's server address.
public class CosXmlService {
    /**
     * Two worker threads, so uploads beyond two wait in the queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public String send(String method, String bucket, String key, String query, byte[] body, Map<String, String> headers)
            throws NetworkException, ServerException {
        // A null bucket or key becomes empty, which yields a URL such as <server>cos//<key>.
        HttpUrl.Builder url = HttpUrl.get(HttpClient.resolve("") + "cos/" + (bucket == null ? "" : bucket) + "/"
                + (key == null ? "" : key)).newBuilder();
        if (query != null) url.query(query);
        Request.Builder request = new Request.Builder().url(url.build())
                .method(method, body == null ? null : RequestBody.create(body));
        if (headers != null) {
            // Each header entry replaces any earlier value of the same name.
            for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        }
        try (Response response = HttpClient.instance.client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            // Any non-2xx status throws a ServerException that carries the status code, with the
            // body text in its message.
            if (!response.isSuccessful()) {
                ServerException e = new ServerException("HTTP " + response.code() + " " + text);
                e.statusCode = response.code();
                throw e;
            }
            return text;
        } catch (IOException e) {
            throw new NetworkException(-1, e);
        }
    }
}
