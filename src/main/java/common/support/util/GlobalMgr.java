package common.support.util;

import android.content.Context;

import app.widget.AppContext2;

// Gives the widget config code the application context.
public final class GlobalMgr {
    private static final GlobalMgr INSTANCE = new GlobalMgr();

    public static GlobalMgr getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext2.instance.getContext();
    }
}
