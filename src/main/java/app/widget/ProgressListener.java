/*
 * Callback that reports progress as a current amount out of a total.
 */
package app.widget;

public interface ProgressListener {
    void onProgress(long current, long total);
}
