/*
 * Keeps the signed-in UserInfo as JSON in a private preferences file and caches it in
 * CosConfig.instance.session, loaded once per AppContext2 app object. signIn and clear change the
 * cache, the file and the payment SDK's user key together, and the getters all go through current.
 * startPay passes an order's pay way, product and price to Billing and maps the outcome onto the
 * callback.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;

import java.io.File;

import app.widget.core.Callback;
import standin.Billing;
import standin.SignIn;

// The signed-in user (kept across starts), sign-in, sign-out and handing an order to the payment provider.
public final class UserSession {
    /**
     * The app object that the cache was last loaded or written for; a different one forces a
     * reread.
     */
    private static Object loadedFor;

    static SharedPreferences prefs() {
        return AppContext2.instance.getContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo current() {
        // This is a reference comparison, so the file is read once per app object. signIn and
        // clear set loadedFor, so this read cannot replace their value.
        if (loadedFor != AppContext2.instance.app) {
            loadedFor = AppContext2.instance.app;
            String json = prefs().getString("user", null);
            // When no user is saved, the session stays null: currentUser then returns null and
            // getLoginType returns 0.
            CosConfig.instance.session = json == null ? null : new Gson().fromJson(json, UserInfo.class);
        }
        return CosConfig.instance.session;
    }

    public static String currentUser() {
        UserInfo user = current();
        return user == null ? null : user.getUserId();
    }

    public static UserInfo getUser() {
        return current();
    }

    public static UserInfo getUserInfo() {
        return current();
    }

    public static int getLoginType() {
        return current() == null ? 0 : 1;
    }

    public static int getVipType() {
        return Tracker.getOpenedVipType();
    }

    static void signIn(UserInfo user) {
        loadedFor = AppContext2.instance.app;
        CosConfig.instance.session = user;
        // apply writes in the background, but the cached session already holds the user.
        prefs().edit().putString("user", new Gson().toJson(user)).apply();
        if (SdkHelper.sharedPreferences != null) SdkHelper.putPrefString(PayConfig.userKey, user.getUserId());
    }

    public static void save(UserInfo user) {
        signIn(user);
    }

    public static void requestLogin() {
        SignIn.request(AppContext2.instance.getContext(), userId -> signIn(new UserInfo(userId)));
    }

    // The Me tab's VIP card, once signed in: opens the pay page.
    public static void bindAccount(String from) {
        PayActivity2.launch(AppContext2.instance.getContext(), from);
    }

    public static void clear() {
        loadedFor = AppContext2.instance.app;
        CosConfig.instance.session = null;
        prefs().edit().remove("user").apply();
        if (SdkHelper.sharedPreferences != null) SdkHelper.putPrefString(PayConfig.userKey, "");
    }

    public static void clearCache(ResultListener listener) {
        clear();
        File[] files = AppContext2.instance.getContext().getCacheDir().listFiles();
        // If listFiles gives null, nothing is deleted and onSuccess still runs.
        if (files != null) for (File file : files) FileUtils.delete(file);
        listener.onSuccess();
    }

    // Entered from the limited-price shortcut: the offer price applies.
    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("limit_offer", enabled).apply();
    }

    public static void startPay(PayActivity2 activity, TriggerPayParams params, Callback callback) {
        // The id reported on success is the params' from value, not a product id.
        String orderId = params.getFrom();
        SpUtils.putLong(StringUtils.decode(""), System.currentTimeMillis());
        Billing.pay(params.getPayWay(), params.getProductId(), params.getPrice(), (paid, tradeId, message) -> {
            if (paid) {
                callback.onSuccess(tradeId, orderId);
            } else {
                // Every failure reports code -1 with the billing message.
                callback.onFail(-1, message);
            }
        });
    }
}
