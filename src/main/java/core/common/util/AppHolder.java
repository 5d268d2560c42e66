package core.common.util;

import app.widget.AppContext2;

// Another name of the application context holder: points at AppContext2.
public final class AppHolder {
    public static final AppContext2 instance = AppContext2.instance;
}
