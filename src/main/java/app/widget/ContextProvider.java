package app.widget;

// Another name of the application context holder: points at AppContext2.
public final class ContextProvider {
    public static final class Holder {
        public static final AppContext2 instance = AppContext2.instance;
    }
}
