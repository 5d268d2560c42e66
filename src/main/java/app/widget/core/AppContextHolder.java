package app.widget.core;

import app.widget.AppContext2;

// Another name of the application context holder: points at AppContext2.
public final class AppContextHolder {
    public static final class Holder {
        public static final AppContext2 instance = AppContext2.instance;
    }
}
