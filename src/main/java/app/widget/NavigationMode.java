package app.widget;

/**
 * A navigation bar mode.
 */
public enum NavigationMode {
    UNKNOWN, CLASSIC, DOUBLE, GESTURES, GESTURES_THREE_STAGE
}
