/*
 * One shared instance owns a single OkHttpClient (10 s connect, 20 s read), a Gson and a
 * main-thread Handler. request builds the call and enqueues it, so the network work runs off the
 * caller's thread. Every outcome (bad URL, network failure, HTTP error, empty or unparseable body,
 * success) goes through deliver, which posts one callback to the main thread.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;

import com.dl.zuimei.desk.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// The app's own HTTP client: a blank or relative url goes to R.string.app_server_base_url; the params go as a JSON body
// and the result class's simple name as the X-Bean header; the answer, turned into that class (or the raw text when
// none is named), reaches the callback on the main thread, and any failure reaches its onFailure there.
public final class HttpClient {
    public static final HttpClient instance = new HttpClient();

    public static final class Holder {
        public static final HttpClient INSTANCE = instance;
    }

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    public final Gson gson = new Gson();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * An absolute URL parses and is used as it is; anything else is resolved against the base.
     * Example: with a base ending in /api/ and url "user/list", the result ends in /api/user/list,
     * while a url starting with / replaces the base's whole path.
     */
    public static HttpUrl resolve(String url) {
        HttpUrl full = url == null ? null : HttpUrl.parse(url);
        if (full != null) return full;
        HttpUrl base = HttpUrl.get(AppContext2.instance.app.getString(R.string.app_server_base_url));
        HttpUrl resolved = base.resolve(url == null ? "" : url);
        // HttpUrl.resolve returns null for a reference it cannot use, and then the base itself is
        // used; a null url resolves "" and also yields the base.
        return resolved == null ? base : resolved;
    }

    public void request(String url, Map<String, ?> params, RequestCallback callback, Class<?> type) {
        request(url, params, callback, type, true);
    }

    public void request(String url, Map<String, ?> params, final RequestCallback callback, final Class<?> type, boolean flag) {
        Request.Builder builder;
        // A malformed base string makes HttpUrl.get throw; catching it turns the problem into a
        // failure callback instead of an exception on the caller's thread.
        try {
            builder = new Request.Builder().url(resolve(url));
        } catch (RuntimeException e) {
            deliver(callback, null, "bad url " + url + ": " + e);
            return;
        }
        if (type != null) builder.header("X-Bean", type.getSimpleName());
        // Without params the builder keeps its default GET; with params, even an empty map sent as
        // {}, the request becomes a POST.
        if (params != null) {
            builder.post(RequestBody.create(gson.toJson(params), MediaType.get("application/json; charset=utf-8")));
        }
        // enqueue runs the call on OkHttp's own threads, so both methods below run off the main
        // thread, and deliver moves the outcome back.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, "server not reached: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                String error = null;
                // try-with-resources closes the response, so its connection is released even when
                // reading or parsing throws.
                try (Response r = response) {
                    // string() reads the whole body into memory and can be called only once per
                    // response.
                    String body = r.body() == null ? "" : r.body().string();
                    // A non-2xx status fails with the code and the body text, for example "HTTP
                    // 404" followed by the server's message.
                    if (!r.isSuccessful()) {
                        error = "HTTP " + r.code() + " " + body;
                    } else if (body.trim().isEmpty()) {
                        error = "empty answer";
                    } else {
                        // With no type, the raw text is the result; otherwise Gson maps the JSON
                        // onto type, and a JSON null literal yields null, which is treated as an
                        // empty answer.
                        result = type == null ? body : gson.fromJson(body, type);
                        if (result == null) error = "empty answer";
                    }
                } catch (IOException | RuntimeException e) {
                    error = "bad answer: " + e;
                }
                deliver(callback, result, error);
            }
        });
    }

    private void deliver(final RequestCallback callback, final Object result, final String error) {
        // With a null callback, the request still runs, but nothing is logged or delivered.
        if (callback == null) return;
        mainHandler.post(() -> {
            if (error != null) {
                Logger.warn("HttpClient", error);
                callback.onFailure(new RequestError(error));
            } else {
                callback.onSuccess(result);
            }
        });
    }
}
