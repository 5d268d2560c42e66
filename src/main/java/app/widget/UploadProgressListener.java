/*
 * A shared progress listener that logs uploads as "upload current/total", for example "upload
 * 512/2048".
 */
package app.widget;

// Logs the progress of an upload.
public final class UploadProgressListener implements ProgressListener {
    public static final UploadProgressListener INSTANCE = new UploadProgressListener();

    @Override
    public void onProgress(long current, long total) {
        Logger.debug("upload " + current + "/" + total);
    }
}
