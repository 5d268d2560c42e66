package app.widget;

/**
 * Hears the progress of an app download an ad started (DefaultListener hears nothing).
 */
public interface DownloadProgressListener {
}
