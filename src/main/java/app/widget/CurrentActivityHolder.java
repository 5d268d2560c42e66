package app.widget;

import android.app.Activity;

// The activity last created or shown (kept by AppContextHolder).
public final class CurrentActivityHolder {
    public static Activity getCurrentActivity() {
        return AppContextHolder.getCurrentActivity();
    }
}
