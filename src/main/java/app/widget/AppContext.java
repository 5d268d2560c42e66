package app.widget;

import android.content.Context;

// Older name of the application context holder: points at AppContext2.
public final class AppContext {
    public static boolean flag;

    public static final class Holder {
        public static final AppContext2 INSTANCE = AppContext2.instance;
        public static final AppContext2 instance = AppContext2.instance;
    }

    public static final class AppContextHolder {
        public static Context context;
    }
}
