package common.base.util;

import android.content.Context;

import app.widget.AppContext2;

// Another name of the application context holder: points at AppContext2.
public final class GlobalManager {
    private static final GlobalManager INSTANCE = new GlobalManager();

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext2.instance.getContext();
    }
}
