/*
 * Runs one HTTP request synchronously with OkHttp and turns the response into an HttpResult
 * through the request's converter. Timing and size figures are read from the call's event listener
 * by reflection and added into stats, even when the call fails, before any exception is rethrown.
 * When the response names the storage service as its server, the addresses resolved for the host
 * go to the DNS cache on its executor. The Field handle is cached in eventField and the latest
 * Call is kept in call, so one instance carries state between executions.
 */
package app.widget;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class HttpCallExecutor {
    public OkHttpClient client;
    public HttpTaskMetrics stats;
    public String tag;
    public HttpProgressListener progressListener;
    public Call call;
    public Field eventField;
    
    public HttpCallExecutor(OkHttpClient client) {
        this.client = client;
    }

    public HttpResult execute(CosHttpRequest call) throws HttpClientException, HttpServiceException {

        HttpClientException clientException = null;
        HttpServiceException serviceException = null;
        Response response = null;
        HttpResult httpResult = null;

        CallMetricsListener eventListener = null;
        
        try {

            call.requestBuilder.tag(tag);

            Request request = call.requestBuilder.build();

            this.call = client.newCall(request);
            
            try { // 首次执行时通过反射取出 Call 的事件监听器字段，每次执行都取出监听器
                if (eventField == null) {
                    eventField = this.call.getClass().getDeclaredField("eventListener");
                    eventField.setAccessible(true);
                }
                eventListener = (CallMetricsListener) eventField.get(this.call);
            } catch (NoSuchFieldException e) {
                // A missing field clears the cached handle so the next run looks it up again;
                // metrics are skipped for this run.
                eventField = null;
            } catch (IllegalAccessException e2) {
            }
            
            // Blocks the current thread until the response arrives.
            response = this.call.execute();

            if (response != null) { // 构建http结果
                // The body must be fully converted here, because the finally block closes the
                // response right after.
                httpResult = buildResponse(call, response);
            } else {
                serviceException = new HttpServiceException("http response is null");
            }
        } catch (IOException e) {
            // OkHttp surfaces failures as IOException; a client or service exception carried as
            // the cause is rethrown as itself, and any other cause is wrapped as a client
            // exception.
            if (e.getCause() instanceof HttpClientException) {
                clientException = (HttpClientException) e.getCause();
            } else if (e.getCause() instanceof HttpServiceException) {
                serviceException = (HttpServiceException) e.getCause();
            } else {
                clientException = new HttpClientException(e);
            }
        } finally {
            if (response != null) {
                Util.closeQuietly(response);
            }
        }

        if (eventListener != null) {
            // Figures add up and are not replaced, so repeated executions sum: an earlier
            // dnsLookupTime of 10 plus 5 from this call gives 15, while domainName is simply
            // overwritten.
            stats.domainName = eventListener.domainName;
            stats.dnsLookupTime = stats.dnsLookupTime + eventListener.dnsLookupTime;
            stats.connectTime = stats.connectTime + eventListener.connectTime;
            stats.requestSendTime = stats.requestSendTime + eventListener.requestSendTime;
            stats.responseReceiveTime = stats.responseReceiveTime + eventListener.responseReceiveTime;
            stats.responseBodyTime = stats.responseBodyTime + eventListener.responseBodyTime;
            stats.requestBodySize = stats.requestBodySize + eventListener.requestBodySize;
            stats.responseBodySize = stats.responseBodySize + eventListener.responseBodySize;
        }
        
        // Client errors are thrown ahead of service errors, although at most one of the two is set
        // on any path.
        if (clientException != null) {
            throw clientException;
        }
        if (serviceException != null) {
            throw serviceException;
        }
        
        // Headers stay readable after the close above, since closing releases only the body.
        if ((null != response) && "tencent-cos".equalsIgnoreCase(response.header("Server"))) {
            // 更新dns
            String host = call.url.getHost();
            
            if (eventListener != null) {
                List<InetAddress> addrs = eventListener.resolvedAddresses;
                
                if (addrs != null) {
                    DnsCacheManager dnsCache = DnsCacheManager.getInstance();
                    // The DNS update is queued on the executor and not run here, so the caller
                    // gets its result without waiting for it.
                    dnsCache.executor.execute(new DnsCacheUpdateTask(dnsCache, host, addrs, null));
                }
                
            }
            
        }
        
        return httpResult;
    }

    
    public <T> HttpResult<T> buildResponse(CosHttpRequest call, Response response) {
        HttpResponse<T> cosResponse = new HttpResponse<T>(call, response);
        ResponseConverter<T> responseHandler = call.responseConverter;
        // A progress-aware converter receives this executor's listener before the conversion reads
        // the body.
        if (responseHandler instanceof ProgressResponseConverter) {
            ProgressResponseConverter retryResponseHandler = (ProgressResponseConverter) responseHandler;
            retryResponseHandler.onEvent(this.progressListener);
        }
        T httpResult = responseHandler.convert(cosResponse);
        
        HttpResult<T> result = new HttpResult<T>(cosResponse, httpResult);
        
        return result;
    }

}
