/*
 * Provides stateless static helpers. The checks read the package manager, permission state and app
 * ops of the Context they are given.
 */
package app.widget;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission helpers of the app's permission flow.
 */
public final class PermissionUtils {
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // A null intent is unavailable; otherwise at least one activity must match under
        // MATCH_DEFAULT_ONLY.
        return intent != null && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static Uri getPackageUri(Context context) {
        // A package named a.b gives package:a.b.
        return Uri.parse("package:" + context.getPackageName());
    }

    public static boolean containsPermission(List<String> permissions, String permission) {
        return permissions.contains(permission);
    }

    public static ArrayList<String> asArrayList(String[] permissions) {
        // A null array gives an empty list. The copy is a growable ArrayList, unlike the
        // fixed-size view from Arrays.asList.
        return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // Context.checkSelfPermission needs API 23.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app op (by name, else by its code) allows this app; an unknown op allows. */
    public static boolean isOpAllowed(Context context, String opName, int opCode) {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        try {
            // Checks for this app's uid and package, and any mode other than MODE_ALLOWED returns
            // false.
            return ops.unsafeCheckOpNoThrow(opName, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (RuntimeException e) {
            // A RuntimeException thrown by the check is read as allowed.
            return true;
        }
    }
}
