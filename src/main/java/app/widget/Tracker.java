package app.widget;

import com.sdk.globals.payment.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// VIP state queries of the pay screens, and a small in-app event hub (register / send / flush).
public final class Tracker {
    private static final Map<String, List<OnClientPostListener>> listeners = new HashMap<>();
    private static final List<String> pending = new ArrayList<>();

    public static boolean isVip() {
        return LogSwitch.isVip();
    }

    public static boolean isLoggedVip() {
        return UserSession.current() != null && LogSwitch.isVip();
    }

    // 1 lifetime, 2 year, 3 month; 0 when no active VIP.
    public static int getOpenedVipType() {
        UserInfo.VipInfo vip = LogSwitch.activeVip();
        return vip == null ? 0 : vip.vipType;
    }

    public static boolean isLimitOffer() {
        return UserSession.prefs().getBoolean("limit_offer", false);
    }

    public static boolean isSaleShown() {
        return UserSession.prefs().getBoolean("sale_shown", false);
    }

    public static void setSaleShown(boolean shown) {
        UserSession.prefs().edit().putBoolean("sale_shown", shown).apply();
    }

    // A VIP leaving the pay page is not held back by a retention dialog.
    public static boolean isFinishBlocked() {
        return LogSwitch.isVip();
    }

    // VIP restore is not offered on review channels.
    public static boolean isRestricted() {
        return LogSwitch.isDebugChannel();
    }

    public static synchronized void register(String event, OnClientPostListener listener) {
        List<OnClientPostListener> list = listeners.get(event);
        if (list == null) listeners.put(event, list = new ArrayList<>());
        list.add(listener);
        flush();
    }

    public static synchronized void unregister(String event) {
        listeners.remove(event);
    }

    // Delivers the event now, or keeps it until a listener registers for it.
    public static synchronized void send(String event) {
        pending.add(event);
        flush();
    }

    public static synchronized void flush() {
        for (String event : new ArrayList<>(pending)) {
            List<OnClientPostListener> list = listeners.get(event);
            if (list == null) continue;
            pending.remove(event);
            for (OnClientPostListener listener : new ArrayList<>(list)) listener.onPost(event);
        }
    }
}
