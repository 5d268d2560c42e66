/*
 * Turns per-chunk upload progress into task-wide progress for a CosUploadTask: each report adds
 * only the bytes this chunk gained since its last report to the task's shared counter. Reports are
 * dropped while the task's started flag is set, and any exception during the update is swallowed.
 */
package app.widget;

import java.util.concurrent.atomic.AtomicLong;

public class ProgressListener3 implements TaskCallback {
    public final CosUploadTask task;
    public final UploadChunk chunk;

    public ProgressListener3(CosUploadTask cosUploadTask, UploadChunk uploadChunk) {
        this.task = cosUploadTask;
        this.chunk = uploadChunk;
    }

    @Override
    public void onProgress(long progress, long total) {
        boolean started = this.task.started.get();
        if (started) {
            return;
        }

        try {
            // Add only this chunk's new bytes to the task-wide total
            AtomicLong uploadedBytes = this.task.uploadedBytes;
            // Example: if this chunk last reported 300 and now reports 500, delta is 200 and only
            // 200 is added, so each chunk adds only its own increments to the shared total.
            long delta = progress - this.task.chunkProgress.get(this.chunk);
            long uploaded = uploadedBytes.addAndGet(delta);
            // Storing the new value after adding keeps the next delta relative to this report.
            this.task.chunkProgress.put(this.chunk, progress);
            AbstractTask abstractTask = this.task;
            long totalLength = this.task.totalLength;
            ProgressCallback callback = abstractTask.callback;
            if (callback != null) {
                // The callback gets the summed bytes and the whole task length, not this chunk's
                // figures.
                callback.onProgress(uploaded, totalLength);
            }
        } catch (Exception e) {
            return;
        }
    }
}
