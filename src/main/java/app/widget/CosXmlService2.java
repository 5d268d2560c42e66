/*
 * Builds and sends object-storage HTTP requests on Android. The constructor sets up logging and
 * tracking and lazily creates one process-wide HttpClient. buildRequest turns a TaskResult into an
 * HttpRequest with headers, host, URL, signing and response converter. sendRequest wraps that in
 * an HttpTask, picks an executor and routes the outcome to a TaskListener. buildDomain supplies
 * the host for both the Host header and the URL, and buildUrl reuses it for plain URL strings.
 * cancel reaches the HttpTask that sendRequest stores on the request, so it acts only after
 * sendRequest has run for that request.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class CosXmlService2 {

    /**
     * Static, so each construction overwrites it with the application's files directory, and every
     * instance sees the last value.
     */
    public static String filesDir;

    public String signerName = "CosXmlSigner";

    public ServiceConfig config;

    /**
     * Shared by all instances and created by the first constructor that runs, so a later config's
     * timeouts, retry and network client settings never reach it.
     */
    public static volatile HttpClient sharedClient;

    public String tag = "CosXml";

    public CredentialProvider signer;

    /**
     * An override returning true stops buildRequest from installing the XML converter, leaving
     * whatever converter the override put on requestInfo.
     */
    public <T1 extends TaskResult, T2 extends ResponseHandler> boolean isCustomRequest(T1 request, T2 progressListener, HttpRequest.Builder<T2> requestInfo){
        return false;
    }

    public CosXmlService2(Context context, ServiceConfig config){


        // Debug mode adds a file log adapter tied to the context before the rest of the setup
        // runs.
        if(config.debuggable){
            FileLogAdapter logAdapter = FileLogAdapter.create(context, "QLog", 4);
            LogSetup.install(context, logAdapter);
            Logger.addAdapter(logAdapter);
        }


        TrackService.init(context.getApplicationContext());
        filesDir = context.getApplicationContext().getFilesDir().getPath();

        // Double-checked locking: the volatile field lets the unlocked first check skip the lock
        // once the client exists, and the second check stops two racing threads from both building
        // it.
        if (sharedClient == null) {
            synchronized (CosXmlService2.class) {
                if (sharedClient == null){
                    HttpClient.Builder builder = new HttpClient.Builder();
                    configureBuilder(builder, config);
                    // configureBuilder copies a retry strategy only when the config has one, so
                    // the default fills the gap; the retry handler is then attached to whichever
                    // strategy was chosen.
                    if (builder.retryStrategy == null) {
                        builder.retryStrategy = RetryStrategy.DEFAULT;
                    }
                    RetryHandler retryHandler = builder.retryHandler;
                    if (retryHandler != null) {
                        builder.retryStrategy.retryHandler = retryHandler;
                    }
                    if (builder.okHttpBuilder == null) {
                        builder.okHttpBuilder = new OkHttpClient.Builder();
                    }
                    sharedClient = new HttpClient(builder, null);
                }
            }
        }

        this.config = config;

        // Runs for every instance, so the shared client collects wildcard hosts for each
        // configured region's two endpoint suffixes.
        sharedClient.verifiedHosts.add("*." + config.getEndpointSuffix(config.region, false));
        sharedClient.verifiedHosts.add("*." + config.getEndpointSuffix(config.region, true));

        // The most recently constructed instance decides debug mode for the shared client.
        sharedClient.setDebuggable(config.debuggable);

        XmlParser.appContext = context.getApplicationContext();
    }


    public <T1 extends TaskResult, T2 extends ResponseHandler> HttpRequest buildRequest(T1 request, T2 progressListener) throws NetworkException {

        HttpRequest.Builder<T2> requestInfo = new HttpRequest.Builder<T2>();

        requestInfo.method = request.getMethod();
        // The User-Agent goes both into the OkHttp request builder and into the header map kept
        // through RequestCall; the header loop below fills both in the same way.
        requestInfo.requestBuilder.addHeader("User-Agent", config.userAgent);
        RequestCall.addHeader(requestInfo.headers, "User-Agent", config.userAgent);
        requestInfo.tag = tag;

        // Takes the union of keys. For each key the request's own list wins over the config's
        // common one, and a key whose list is null in both is dropped.
        Set<String> headerKeys = new HashSet<String>();
        headerKeys.addAll(config.commonHeaders.keySet());
        headerKeys.addAll(request.headers.keySet());
        Map<String, List<String>> headers = new HashMap<String, List<String>>();

        for (String key : headerKeys) {
            List<String> value = request.headers.get(key) != null
                    ? request.headers.get(key)
                    : config.commonHeaders.get(key);

            if (value != null) {
                headers.put(key, value);
            }
        }
        // host
        if (!headers.containsKey("Host")) {
            // Only when neither source set Host; the map lookup is case-sensitive, so a key
            // spelled differently does not block this default.
            List<String> hostList = new LinkedList<String>();
            hostList.add(buildDomain(request, false));
            headers.put("Host", hostList);
        }


        // Config sign headers are added first, then the request's; both lists are read without a
        // null check.
        List<String> infoSignKeys = config.signHeaders;
        requestInfo.signHeaders.addAll(infoSignKeys);

        List<String> requestSignKeys = request.signHeaders;
        requestInfo.signHeaders.addAll(requestSignKeys);

        // Validation runs after headers are gathered and before the URL is built, so a subclass
        // such as ListMultipartRequest can abort the build from here.
        request.checkParameters();

        String domain = buildDomain(request, false);

        requestInfo.urlBuilder.scheme(config.protocol);
        requestInfo.urlBuilder.host(domain);

        String path = request.getPath(config);
        // One leading slash is dropped before addPathSegments splits the path. For example, '/a/b'
        // gives segments a and b, while '/' leaves an empty path and adds no segment.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        if (path.length() > 0) {
            requestInfo.urlBuilder.addPathSegments(path);
        }
        // -1 means no explicit port, leaving the scheme's default.
        if (config.port != -1) {
            requestInfo.urlBuilder.port(config.port);
        }

        Map<String, String> queryParams = request.getQueryString();
        requestInfo.query(queryParams);

        // Reset on every build, so a request built twice does not carry the earlier value over.
        if(request instanceof ObjectRequest){
            ((ObjectRequest)request).cachedValue = null;
        }

        // header
        Iterator<Map.Entry<String, List<String>>> iter = headers.entrySet().iterator();
        // Each value of a multi-valued header becomes its own header line; null keys or values are
        // skipped.
        while (iter.hasNext()) {
            Map.Entry<String, List<String>> entry = iter.next();
            String key = entry.getKey();
            List<String> valueList = entry.getValue();
            for (String value : valueList) {
                if (key != null && value != null) {
                    requestInfo.requestBuilder.addHeader(key, value);
                    RequestCall.addHeader(requestInfo.headers, key, value);
                }
            }
        }

        if (request.needsContentMd5()) requestInfo.calculateContentMd5 = true;

        // Without a credential provider no signer type or sign source is set; otherwise the signer
        // is identified by signerName.
        if (signer == null) {
            requestInfo.signerType = null;
            requestInfo.signSourceProvider = null;
        } else {
            requestInfo.signSourceProvider = request.getSignSourceProvider();
            requestInfo.signerType = signerName;
        }

        requestInfo.extras = request.getExtras(config);

        if ((request.getRequestBody() != null)) {
            requestInfo.requestBody = request.getRequestBody();
        }


        // The handler of a DownloadRequest must be a DownloadResult for this cast to succeed.
        // Other requests get the XML converter unless isCustomRequest claims them.
        if (request instanceof DownloadRequest) {
            requestInfo.responseConverter = new FileResponseConverter((DownloadResult) progressListener, null, 0L);
        } else if (!isCustomRequest(request, progressListener, requestInfo)){
            requestInfo.responseConverter = new XmlResponseConverter<T2>(progressListener);
        }

        requestInfo.requestBuilder.url(requestInfo.urlBuilder.build());
        // When useCache is false, FORCE_NETWORK keeps OkHttp from answering from its cache.
        if (!requestInfo.useCache) {
            requestInfo.requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        // Fallback for custom requests that set no converter.
        if (requestInfo.responseConverter == null) {
            requestInfo.responseConverter = new ResponseBodyConverter.Default(null);
        }

        return new HttpRequest<>(requestInfo);
    }

    /**
     * Cancels the OkHttp call if one exists, then fires the task's cancellation source; a null
     * task, or one without an httpTask, is ignored.
     */
    public void cancel(TaskResult task) {
        if (task != null) {
            HttpTask httpTask = task.httpTask;
            if (httpTask != null) {
                Call call = httpTask.networkProxy.call;
                if (call != null) {
                    call.cancel();
                }
                Logger.log("QCloudTask", "[Call] %s cancel", httpTask);
                CancellationSource cancellationSource = httpTask.cancellationSource;
                if (cancellationSource != null) {
                    cancellationSource.cancel();
                }
            }
        }
    }

    /**
     * Falls back instead of throwing: a failed domain leaves url null and a failed path becomes
     * '/'. The result is protocol, '://', domain and the encoded path.
     */
    public String buildUrl(TaskResult task) {
        String url = null;
        try {
            // keeps the catch legal: the call below may throw NetworkException without declaring it
            if (false) {
                throw (NetworkException) null;
            }
            url = buildDomain(task, false);
        } catch (NetworkException networkException) {
            networkException.printStackTrace();
        }
        String path;
        try {
            if (false) {
                throw (NetworkException) null;
            }
            path = XmlParser.encodePath(task.getPath(config));
        } catch (NetworkException networkException) {
            networkException.printStackTrace();
            path = "/";
        }
        return config.protocol + "://" + url + path;

    }

    /**
     * Resolves the host in order: a non-empty config.host wins outright. Otherwise a template is
     * chosen and its ${bucket} and ${region} placeholders are filled. The template is
     * config.hostFormat, else one derived from config.hostSuffix, else a built-in accelerate,
     * path-style or virtual-host pattern.
     */
    public String buildDomain(TaskResult request, boolean secure) {

        if (!TextUtils.isEmpty(null)) {
            return null;
        }

        ServiceConfig config = this.config;
        String region = request.region;
        String bucket = request.bucket;
        boolean accelerate = request.accelerate;
        String domain;
        if (!TextUtils.isEmpty(config.host)) {
            domain = config.host;
        } else {
            // The request's region overrides the config's only when it is non-empty.
            if (TextUtils.isEmpty(region)) {
                region = config.region;
            }
            String bucketName = config.formatBucket(bucket, config.appId);
            // Acceleration applies if either the request or the config asks for it.
            boolean useAccelerate = accelerate || config.accelerate;
            boolean pathStyle = config.pathStyle;
            String hostFormat;
            if (!TextUtils.isEmpty(config.hostFormat)) {
                hostFormat = config.hostFormat;
            } else {
                hostFormat = useAccelerate ? "${bucket}.cos.accelerate.myqcloud.com"
                        : pathStyle ? "cos.${region}.myqcloud.com" : "${bucket}.cos.${region}.myqcloud.com";
                String hostSuffix = config.hostSuffix;
                // A custom suffix replaces the built-in pattern. In virtual-host style the bucket
                // is prefixed, so 'cos.${region}.x' becomes '${bucket}.cos.${region}.x'. With
                // acceleration, any 'cos.${region}' inside it becomes 'cos.accelerate'.
                if (hostSuffix != null) {
                    if (!config.pathStyle) {
                        hostSuffix = "${bucket}.".concat(hostSuffix);
                    }
                    hostFormat = useAccelerate ? hostSuffix.replace("cos.${region}", "cos.accelerate") : hostSuffix;
                }
            }
            // Example: bucket name 'b-1' and region 'r1' turn '${bucket}.cos.${region}.x' into
            // 'b-1.cos.r1.x'; the bucket name comes from formatBucket with the app id.
            domain = hostFormat.replace("${bucket}", bucketName).replace("${region}", region);
        }
        return domain;
    }

    /**
     * Unlike buildDomain, always uses the fixed virtual-host pattern, ignoring config.host,
     * hostFormat, hostSuffix, path style and acceleration.
     */
    public String buildHost(TaskResult request) {
        String bucket = config.getBucket(request.bucket);
        String region = !TextUtils.isEmpty(request.region) ? request.region : config.region;
        return String.format(Locale.ENGLISH, "%s.cos.%s.myqcloud.com", bucket, region);
    }


    /**
     * Copies config settings onto the builder and is called only under the lock when the shared
     * client is first created. Timeouts under 3000 throw IllegalArgumentException before any later
     * setting is copied.
     */
    public final void configureBuilder(HttpClient.Builder builder, ServiceConfig config) {

        int connectionTimeout = config.connectionTimeout;
        if (connectionTimeout < 3000) {
            throw new IllegalArgumentException("connection timeout must be larger than 10 seconds.");
        }
        builder.connectionTimeout = connectionTimeout;
        int socketTimeout = config.socketTimeout;
        if (socketTimeout < 3000) {
            throw new IllegalArgumentException("socket timeout must be larger than 10 seconds.");
        }
        builder.socketTimeout = socketTimeout;
        RetryStrategy retryStrategy = config.retryStrategy;
        if (retryStrategy != null) {
            builder.retryStrategy = retryStrategy;
        }
        RetryHandler retryHandler = config.retryHandler;
        if (retryHandler != null) {
            builder.retryHandler = retryHandler;
        }
        builder.debuggable = config.debuggable;


        // The QUIC client class is loaded by name at runtime. Any failure to find or create it
        // becomes an IllegalStateException, which makes construction fail.
        boolean isQuic = config.quicEnabled;
        if(isQuic){
            try {
                builder.networkClient = (NetworkClient)Class.
                        forName("com.tencent.qcloud.quic.QuicClientImpl").newInstance();
            } catch (Exception ex){
                throw new IllegalStateException(ex.getMessage(), ex);
            }

        } else {
            builder.networkClient = new DefaultNetworkClient();
        }

        // Adds the plain endpoint suffix, without the '*.' prefix the constructor adds later.
        builder.verifiedHosts.add(config.getEndpointSuffix(config.region, false));

    }

    /**
     * Failures go to the listener rather than being thrown. Build errors go straight to onFail,
     * and later outcomes arrive through the ResultListener registered on the task.
     */
    public <T1 extends TaskResult, T2 extends ResponseHandler> void sendRequest(final T1 request,
                                                                                final T2 handler,
                                                                                final TaskListener listener) {


        ResultListener responseHandler = new ResultListener() {
            @Override
            public void onSuccess(Object o) {
                ResponseWrapper responseWrapper = (ResponseWrapper) o;
                listener.onSuccess(request, (ResponseHandler) responseWrapper.value);

            }

            @Override
            public void onFailure(ClientException exception, ServiceException serviceException) {
                ClientException clientException = exception;
                // A client-side error takes precedence over a service error, and the tracker turns
                // it into a NetworkException.
                if (clientException != null) {
                    NetworkException networkException = TrackService.instance.trackClientException(request, clientException);
                    listener.onFail(request, networkException, null);
                    return;
                }
                ServiceException cosServiceException = serviceException;
                if (cosServiceException != null) {
                    CosServiceException reportedException;
                    // A service error is wrapped into a CosServiceException when it is not already
                    // one, so its status and error code can be tracked; it is then passed as the
                    // second failure argument.
                    if (cosServiceException instanceof CosServiceException) {
                        reportedException = (CosServiceException) cosServiceException;
                    } else {
                        reportedException = new CosServiceException(cosServiceException);
                    }
                    TrackService.instance.trackServiceException(request.getClass().getSimpleName(),
                            reportedException.statusCode + " " + reportedException.errorCode, reportedException);
                    listener.onFail(request, null, reportedException);
                } else {
                    // Neither exception is present, so the failure is reported as an unknown
                    // network error.
                    listener.onFail(request, new NetworkException(ErrorCode.UNKNOWN.code, "Unknown Error"), null);
                }

            }
        };

        try {
            HttpRequest requestInfo
                    = this.buildRequest(request, handler);
            HttpTask call;
            // PostRequest tasks get no signer; all other requests use this instance's credential
            // provider.
            if (request instanceof PostRequest){
                call = sharedClient.newTask(requestInfo, null);

            } else {
                call = sharedClient.newTask(requestInfo, signer);
            }
            // Stored on the request so cancel can reach the call later.
            request.httpTask = call;

            if (!(request.stateListener == null)) {
                call.stateListeners.add(request.stateListener);
            }
            call.transferControl = request.transferControl;
            // Only upload and part-upload requests report progress, and the other listed types
            // have it cleared. Part uploads also get a digest callback with no members of its own.
            if(request instanceof AppendObjectRequest){
                call.setProgressListener(null);
            } else if(request instanceof UploadRequest){
                call.setProgressListener(((UploadRequest)request).progressListener);
            } else if(request instanceof UploadPartRequest){
                call.setProgressListener(((UploadPartRequest)request).progressListener);
                call.digestCallback = new BodyDigest.Callback() {

                };
            } else if(request instanceof DownloadRequest){
                call.setProgressListener(null);
            } else if(request instanceof PostRequest){
                call.setProgressListener(null);
            }


            // A configured executor wins, at priority 2. Multipart requests use the upload pool
            // with their own priority, 3 for ListMultipartRequest. Otherwise a timed body picks
            // the upload pool, a timed response converter picks the download pool, and everything
            // else goes to the command pool.
            if(config.executor != null){
                call.schedule(config.executor, 2);
            } else if(request instanceof MultipartRequest){
                call.schedule(TaskExecutors.uploadExecutor, request.getPriority());
            } else {
                RequestCall callImpl = call.httpRequest;
                Executor threadStrategy = TaskExecutors.commandExecutor;
                if(callImpl.requestBody instanceof TimedEventListener){
                    threadStrategy = TaskExecutors.uploadExecutor;

                } else if(callImpl.responseConverter instanceof TimedEventListener){
                    threadStrategy = TaskExecutors.downloadExecutor;
                }
                call.schedule(threadStrategy, 2);

            }

            call.resultListeners.add(responseHandler);
            TrackService.instance.trackRequest(request.getClass().getSimpleName());

        } catch (ClientException clientException) {
            listener.onFail(request, TrackService.instance.trackClientException(request, clientException), null);
        }

    }
}
