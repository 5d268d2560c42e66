package app.widget;

import android.content.SharedPreferences;

// SharedPreferences of the VIP views (set up by the Application class).
public final class VipPrefs {
    public static SharedPreferences preferences;
}
