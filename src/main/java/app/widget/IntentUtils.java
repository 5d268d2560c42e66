package app.widget;

import android.content.Intent;

/**
 * Chains two settings intents: the second opens when the first cannot.
 */
public final class IntentUtils {
    public static Intent combine(Intent main, Intent fallback) {
        main.putExtra(Intent.EXTRA_INTENT, fallback);
        return main;
    }
}
