/*
 * Holds the payment module's process-wide state in one instance, reachable through instance,
 * Holder.INSTANCE and getInstance(). The core and data fields are aliases of that same instance.
 * setConfig stores one PaymentConfig under four names: config, paymentConfig, settings and
 * AppConfig.appInfo. Server time is kept as a base value plus the elapsed-realtime moment of sync.
 * now() can therefore advance with the monotonic clock and ignore changes to the device clock.
 * Saved values go to the private "pay_state" preferences.
 */
package app.widget;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;

import app.widget.core.PaymentCallback;
import app.widget.core.PaymentHook;

// The payment part's state: payment config, signed-in user, server time.
public final class CosConfig {
    public static final CosConfig instance = new CosConfig();

    public static final class Holder {
        public static final CosConfig INSTANCE = CosConfig.instance;
    }

    public final CosConfig core = this;
    public final CosConfig data = this;
    public final Handler mainHandler = AppContext2.instance.handler;
    public final Storage storage = new Storage();
    public PaymentConfig config;
    public PaymentConfig paymentConfig;
    public PaymentConfig settings;
    public UserInfo session;
    public Application app;
    public PaymentCallback paymentCallback;
    public PaymentHook paymentHook;
    public String signature;
    public long serverTime;
    private long syncElapsed;

    public static CosConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        // Falls back to the shared application context when setApp has not been called.
        return app != null ? app : AppContext2.instance.getContext();
    }

    static SharedPreferences prefs() {
        return AppContext2.instance.getContext().getSharedPreferences("pay_state", Context.MODE_PRIVATE);
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public void setConfig(PaymentConfig config) {
        this.config = config;
        paymentConfig = config;
        settings = config;
        // Readers of any of the four aliases see the same object after this call.
        AppConfig.appInfo = config;
    }

    public void setPaymentCallback(PaymentCallback callback) {
        paymentCallback = callback;
    }

    public void setPaymentHook(PaymentHook hook) {
        paymentHook = hook;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setServerTime(long time) {
        serverTime = time;
        // The monotonic time of this sync, which now() measures from.
        syncElapsed = SystemClock.elapsedRealtime();
        // apply() writes in the background. The value is what cachedSyncTime later reads back,
        // even in a later process.
        prefs().edit().putLong("server_time", time).apply();
    }

    // The server time last synced (kept across starts), 0 if never.
    public long cachedSyncTime() {
        return prefs().getLong("server_time", 0L);
    }

    // Now, by the server clock once synced.
    public long now() {
        // For example, after a sync to 1,000,000 at elapsed time 5,000, a call at elapsed time
        // 8,000 returns 1,003,000. Before any sync in this process, serverTime is 0 and the device
        // clock is used.
        return serverTime == 0L ? System.currentTimeMillis() : serverTime + SystemClock.elapsedRealtime() - syncElapsed;
    }

    public static final class Storage {
        public void put(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }
    }
}
