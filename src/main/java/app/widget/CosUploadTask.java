/*
 * Uploads a local file to cloud storage on the service's executor. Files up to multipartThreshold
 * (2 MiB) go as one PUT. Larger files start a multipart upload, send one PUT per slice of
 * sliceSize (1 MiB) with rising part numbers, and then complete it. For example, a 2.5 MiB file
 * sends parts of 1 MiB, 1 MiB and 0.5 MiB. prepare() must be called for anything to run. The
 * outcome is stored by finish and handed to the TaskListener by deliver, whichever of the upload's
 * end and setTaskListener comes second. Delivery is posted to the main thread, while state and
 * progress callbacks run on the worker thread.
 */
package app.widget;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.UUID;

// Uploads one file to the cloud storage: in one piece up to multipartThreshold, else in slices of sliceSize.
// prepare() queues it; the listener set before or after the end hears the outcome on the main thread.
public class CosUploadTask implements Runnable {
    public final CosXmlService service;
    public final String bucket;
    public final String key;
    public final String srcPath;
    /**
     * Inclusive limit: a file of exactly 2,097,152 bytes still goes as a single PUT.
     */
    public long multipartThreshold = 2097152L;
    public long sliceSize = 1048576L;
    public String taskId;
    /**
     * The state, progress and options fields are volatile because callers may set them from
     * another thread while run() reads them on the worker.
     */
    public volatile Map<String, String> options;
    public volatile ProgressListener progressListener;
    public volatile StateListener stateListener;
    private TaskListener listener;
    private boolean done;
    private ResponseHandler response;
    private NetworkException networkError;
    private ServerException serverError;

    public CosUploadTask(CosXmlService service, String region, String bucket, String key, String srcPath, String uploadId) {
        this.service = service;
        this.bucket = bucket;
        this.key = key;
        this.srcPath = srcPath;
    }

    public void prepare() {
        taskId = UUID.randomUUID().toString();
        // Queues run() on the service's fixed pool, so at most two uploads sharing that service
        // run at once.
        service.executor.execute(this);
    }

    public void start(TaskListener listener) {
        setTaskListener(listener);
    }

    public synchronized void setTaskListener(TaskListener listener) {
        this.listener = listener;
        // If the upload already ended, the stored outcome is delivered straight away. Otherwise
        // finish delivers it later.
        if (done) deliver();
    }

    @Override
    public void run() {
        state(RequestState.IN_PROGRESS);
        ResponseHandler result = new ResponseHandler();
        NetworkException networkException = null;
        ServerException serverException = null;
        try (RandomAccessFile file = new RandomAccessFile(new File(srcPath), "r")) {
            long total = file.length();
            // An empty file takes this branch and PUTs a zero-length body.
            if (total <= multipartThreshold) {
                service.send("PUT", bucket, key, null, read(file, 0, (int) total), options);
            } else {
                // The whole response body of the initiate request is used as the upload id in the
                // part and complete queries.
                String uploadId = service.send("POST", bucket, key, "uploads", new byte[0], options);
                int part = 0;
                for (long offset = 0; offset < total; offset += sliceSize) {
                    // The last slice is shortened to the bytes left. The int cast is bounded by
                    // sliceSize.
                    byte[] slice = read(file, offset, (int) Math.min(sliceSize, total - offset));
                    service.send("PUT", bucket, key, "partNumber=" + (++part) + "&uploadId=" + uploadId, slice, options);
                    // Progress is reported after each part with the bytes sent so far.
                    progress(offset + slice.length, total);
                }
                service.send("POST", bucket, key, "uploadId=" + uploadId, new byte[0], options);
            }
            progress(total, total);
            result.statusCode = 200;
        } catch (IOException | RuntimeException e) {
            networkException = new NetworkException(-1, e);
        } catch (NetworkException e) {
            networkException = e;
        } catch (ServerException e) {
            serverException = e;
        }
        // The state listener hears COMPLETED or FAILED before the outcome is posted to the task
        // listener.
        state(networkException == null && serverException == null ? RequestState.COMPLETED : RequestState.FAILED);
        finish(result, networkException, serverException);
    }

    private static byte[] read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] data = new byte[length];
        file.seek(offset);
        // readFully throws if the file holds fewer bytes than requested, which surfaces as a
        // network failure.
        file.readFully(data);
        return data;
    }

    private void progress(long current, long total) {
        if (progressListener != null) progressListener.onProgress(current, total);
    }

    private void state(RequestState state) {
        if (stateListener != null) stateListener.onStateChanged(state);
    }

    /**
     * Synchronized with setTaskListener, so the outcome is delivered once whichever side arrives
     * second.
     */
    private synchronized void finish(ResponseHandler result, NetworkException networkException, ServerException serverException) {
        done = true;
        response = result;
        networkError = networkException;
        serverError = serverException;
        if (listener != null) deliver();
    }

    private void deliver() {
        // Copies the fields into locals, so the posted runnable uses the values from this moment
        // on the main thread.
        final TaskListener taskListener = listener;
        final TaskResult request = new TaskResult(bucket, key);
        final ResponseHandler result = response;
        final NetworkException networkException = networkError;
        final ServerException serverException = serverError;
        HttpClient.instance.mainHandler.post(() -> {
            if (networkException == null && serverException == null) taskListener.onSuccess(request, result);
            else taskListener.onFail(request, networkException, serverException);
        });
    }
}
