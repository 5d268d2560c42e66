package app.widget.core;

// Whether the push SDK was started in this process.
public final class PushSdkState {
    public static boolean initialized;
}
