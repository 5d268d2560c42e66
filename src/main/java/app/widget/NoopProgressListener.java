/*
 * Uses one shared instance that discards every progress report it receives.
 */
package app.widget;

// Upload progress that nobody watches.
public final class NoopProgressListener implements ProgressListener {
    public static final NoopProgressListener INSTANCE = new NoopProgressListener();

    @Override
    public void onProgress(long current, long total) {
    }
}
