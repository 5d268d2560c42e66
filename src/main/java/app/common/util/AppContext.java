package app.common.util;

// Another name of the application context holder: points at AppContext2.
public final class AppContext {
    public static final class Holder {
        public static final app.widget.AppContext2 instance = app.widget.AppContext2.instance;
    }
}
