package app.widget;

import android.content.Context;

// SharedPreferences of the VIP order state.
public final class SpUtils {
    public static long getLong(String key, long defValue) {
        return AppContext2.instance.getContext().getSharedPreferences("vip_order", Context.MODE_PRIVATE).getLong(key, defValue);
    }

    // The time of the last order placed (the theme tab counts six hours down from it while unpaid).
    public static void putLong(String key, long value) {
        AppContext2.instance.getContext().getSharedPreferences("vip_order", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
