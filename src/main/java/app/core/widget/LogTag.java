package app.core.widget;

// Log tag of the base screens.
public final class LogTag {
    public static final String TAG = "Screen";
}
