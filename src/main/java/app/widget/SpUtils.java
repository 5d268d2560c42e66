package app.widget;

import android.content.Context;

// SharedPreferences of the VIP order state.
public final class SpUtils {
    public static long getLong(String key, long defValue) {
        return AppContext2.instance.getContext().getSharedPreferences("vip_order", Context.MODE_PRIVATE).getLong(key, defValue);
    }
}
