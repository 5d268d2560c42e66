/*
 * Abstract base for storage-service requests that holds region, bucket, query parameters, headers
 * and per-request hooks, while subclasses supply the URL, payload, key and preparation step.
 * toTasks turns the request into a single credential scope named after the concrete class.
 */
package app.widget;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseRequest {

    public interface Credentials {}

    public String region;
    public String bucket;
    public RequestHandler handler;
    public Map<String, String> params = new LinkedHashMap<String, String>();
    public Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
    public List<String> extras = new LinkedList<String>();
    public Credentials credentials;
    public ProgressListener progressListener;
    public HttpTaskMetrics stats;
    public boolean retryable = false;
    public Interceptor interceptor;
    public boolean sync = false;

    /**
     * Null or empty regions are ignored, so an earlier region is kept.
     */
    public void setRegion(String region) {
        if (!TextUtils.isEmpty(region)) {
            this.region = region;
        }
    }

    /**
     * putAll replaces the whole value list for any header name already present; lists are not
     * merged.
     */
    public void addHeaders(Map<String, List<String>> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public abstract String getUrl();

    /**
     * -1 is the default result unless a subclass overrides it.
     */
    public int getMaxRetries() {
        return -1;
    }

    public Map<String, String> getParams() {
        return this.params;
    }
    
    public abstract RequestPayload parse() throws CosClientException;

    public Interceptor getInterceptor() {
        // Created on first use and reused by later calls.
        if (interceptor == null) {
            interceptor = new SetJoiner();
        }
        return interceptor;
    }
    
    public boolean isRetryable() {
        return retryable;
    }

    public CredentialScope[] toTasks(ServiceConfig signer) {
        // Every "Request" is removed from the simple class name, so a class named GetObjectRequest
        // gives "name/cos:GetObject".
        String eventName = StringUtils.newBuilder("name/cos:").append(getClass().getSimpleName().replace("Request", "")).toString();
        CredentialScope task = new CredentialScope(eventName, signer.resolveBucket(this.bucket), signer.region, buildKey(signer));
        return new CredentialScope[] { task };
    }

    public abstract String buildKey(ServiceConfig signer);

    public abstract void prepare();

}
