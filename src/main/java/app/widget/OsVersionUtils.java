/*
 * Gates permission-flow features on the SDK level. The first two need Android 6 (M, API 23), and
 * the last needs Android 10 (Q, API 29).
 */
package app.widget;

import android.os.Build;

/**
 * Which system version features the permission flow may use.
 */
public final class OsVersionUtils {
    public static boolean supportsPermissionListExtra() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean supportsInstalledAppsOp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checksInstalledAppsOp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
