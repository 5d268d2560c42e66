/*
 * Reads ints from the app context's private pay_prefs file; getInstance builds a new helper on
 * every call instead of keeping one.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.widget.AppContext;

public class PrefHelper {
    public final SharedPreferences prefs;

    PrefHelper(Context context) {
        prefs = context.getSharedPreferences("pay_prefs", Context.MODE_PRIVATE);
    }

    public static PrefHelper getInstance() {
        return new PrefHelper(AppContext.Holder.instance.getContext());
    }

    /**
     * Returns defValue when the key is absent.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
