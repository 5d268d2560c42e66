/*
 * Reads the device's connection from ConnectivityManager's active network info. Every query goes
 * through activeNetwork, which treats a network that is present but not connected as no network.
 * In that case getCurrent returns NONE and the type checks return false. isOffline, isConnected,
 * isAvailable and isNetworkAvailable all depend only on whether activeNetwork is null.
 */
package app.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Network state of the device.
public final class NetworkUtils {
    /**
     * Index 0 stands for no connection or for any unmatched type; indexes 1 to 3 pair with the
     * checks in getCurrent.
     */
    public static final String[] NETWORK_TYPES = {"NONE", "WIFI", "MOBILE", "ETHERNET"};

    public static final class Network {
        public final String type;

        Network(String type) {
            this.type = type;
        }
    }

    public static Network getCurrent() {
        NetworkInfo info = activeNetwork();
        // -1 matches no TYPE_ constant, so no network falls through to NONE. A connected Bluetooth
        // network also gives NONE.
        int type = info == null ? -1 : info.getType();
        if (type == ConnectivityManager.TYPE_WIFI) return new Network(NETWORK_TYPES[1]);
        if (type == ConnectivityManager.TYPE_MOBILE) return new Network(NETWORK_TYPES[2]);
        if (type == ConnectivityManager.TYPE_ETHERNET) return new Network(NETWORK_TYPES[3]);
        return new Network(NETWORK_TYPES[0]);
    }

    public static boolean isWifi() {
        return isType(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isCellular() {
        return isType(ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isEthernet() {
        return isType(ConnectivityManager.TYPE_ETHERNET);
    }

    // The active network, when it is connected.
    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppContext2.AppContextHolder.instance.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    private static boolean isType(int type) {
        NetworkInfo info = activeNetwork();
        return info != null && info.getType() == type;
    }

    public static boolean isOffline() {
        return activeNetwork() == null;
    }

    public static boolean isConnected() {
        return !isOffline();
    }

    public static boolean isAvailable() {
        return !isOffline();
    }

    public static boolean isNetworkAvailable() {
        return !isOffline();
    }
}
