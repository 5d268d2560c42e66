/*
 * Callback receiving a ProgressListener and exposing a timestamp for its event.
 */
package app.widget;

public interface TimedEventListener {
    void onEvent(ProgressListener progressTracker);

    long getTimestamp();
}
