package app.widget;

/**
 * Receives a native video's events (MediaListenerAdapter passes none on).
 */
public interface VideoListener {
}
