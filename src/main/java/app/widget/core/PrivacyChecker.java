/*
 * One shared instance reads and writes a single boolean, agreed, in the private privacy
 * preferences file, fetched again on every call.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.widget.AppContext2;

// Whether the user agreed to the privacy terms (kept across starts).
public final class PrivacyChecker {
    private static final PrivacyChecker instance = new PrivacyChecker();

    public static PrivacyChecker getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext2.instance.getContext().getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public boolean isAgreed() {
        // Stays false until setAgreed has run once.
        return prefs().getBoolean("agreed", false);
    }

    public void setAgreed() {
        // apply writes to disk in the background, but reads in this process see true at once.
        prefs().edit().putBoolean("agreed", true).apply();
    }
}
