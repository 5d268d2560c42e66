/*
 * Tracks one coupon in PrefHelper's preferences by its acquire time and a used flag. It is
 * available only for the config's valid time after it was acquired.
 */
package app.widget.core;

import android.content.SharedPreferences;

import com.sdk.globals.payment.bean.RedPackageConfig;

import app.widget.CosConfig;

public class CouponManager {
    public static final CouponManager instance = new CouponManager();
    static final String KEY_TIME = "coupon_acquire_time";
    static final String KEY_USED = "coupon_used";

    SharedPreferences prefs() {
        return PrefHelper.getInstance().prefs;
    }

    public void acquire() {
        // Acquiring stamps the current time and also resets the used flag, so a fresh coupon is
        // never marked used.
        prefs().edit().putLong(KEY_TIME, System.currentTimeMillis()).putBoolean(KEY_USED, false).apply();
    }

    public boolean isAvailable() {
        long time = prefs().getLong(KEY_TIME, 0L);
        RedPackageConfig config = CosConfig.instance.core.config.getRedPackageConfig();
        // A stored time of 0 means never acquired. The valid time is multiplied by 1000 to compare
        // with milliseconds; for example, a valid time of 3600 gives a 3,600,000 ms window.
        return time > 0 && System.currentTimeMillis() - time < RedPackageConfig.RedPackageHelper.getValidTime(config) * 1000L;
    }

    public long getAcquireTime() {
        return prefs().getLong(KEY_TIME, 0L);
    }

    /**
     * The used flag is read on its own; a used coupon can still be inside its time window.
     */
    public boolean isUsed() {
        return prefs().getBoolean(KEY_USED, false);
    }

    public void consume() {
        prefs().edit().putBoolean(KEY_USED, true).apply();
    }
}
