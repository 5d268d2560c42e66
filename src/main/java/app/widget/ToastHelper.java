/*
 * Shows short toasts either through the platform Toast or as a styled ToastTask posted to the UI
 * thread. ensureInitialized makes the choice lazily from ROM checks and caches it in two static
 * flags, so the path stays fixed for the rest of the process.
 */
package app.widget;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;

public class ToastHelper {
    public static boolean initialized;
    public static boolean useSystemToast;

    /**
     * Runs the ROM checks only on the first call, and later calls return at once. It is not
     * synchronized, but racing first calls compute the same answer.
     */
    public static void ensureInitialized() {
        if (initialized) return;
        // An SDK-gated ROM switches to system toasts only from Android 12 (S) upward, while either
        // of the other two ROM checks switches at any level.
        if ((DeviceRom.isSdkGatedRom() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            || DeviceRom.isSystemToastRom()
            || DeviceRom.isAltSystemToastRom()) {
            useSystemToast = true;
        }
        initialized = true;
    }

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) return;
        ensureInitialized();
        if (useSystemToast) {
            Toast.makeText(AppHolder.instance.app.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // The styled path writes shared static ToastStyle fields before posting, so the task
            // uses whatever values the latest caller set.
            ToastStyle.textSize = 16;
            ToastStyle.gravity = Gravity.CENTER_VERTICAL;
            ToastStyle.xOffset = 0;
            ToastStyle.yOffset = 0;
            ThreadUtils.runOnUiThread(new ToastTask(message == null ? "null" : message, 1));
        }
    }

    public static void showErrorToast(String message) {
        if (TextUtils.isEmpty(message)) return;
        ensureInitialized();
        if (useSystemToast) {
            Toast.makeText(AppHolder.instance.app.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // Error toasts use larger 18 text, full centering and mode 0 instead of the 1 used by
            // showToast.
            ToastStyle.textSize = 18;
            ToastStyle.gravity = Gravity.CENTER;
            ToastStyle.xOffset = 0;
            ToastStyle.yOffset = 0;
            ThreadUtils.runOnUiThread(new ToastTask(message == null ? "null" : message, 0));
        }
    }

    /**
     * Plain alias for showToast with the same empty check and styling.
     */
    public static void show(String message) {
        showToast(message);
    }
}
