package app.widget.core;

// Whether the stats SDK was started in this process.
public final class StatsSdkState {
    public static boolean initialized;
}
