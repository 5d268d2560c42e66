/*
 * When PrivacyChecker already reports agreement, onGranted runs at once and no dialog is built.
 */
package app.widget.core;

import android.app.Activity;
import android.app.AlertDialog;

import app.widget.StringHelper;

// The privacy step at start: asks once (agree / disagree), then remembers the agreement.
public final class PermissionRequester {
    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static void request(Activity activity, Callback callback) {
        PrivacyChecker checker = PrivacyChecker.getInstance();
        if (checker.isAgreed()) {
            callback.onGranted();
            return;
        }
        // The dialog cannot be cancelled, so one of the two buttons must be pressed; disagreeing
        // stores nothing, so the next request shows the dialog again.
        new AlertDialog.Builder(activity)
                .setMessage(StringHelper.decode(""))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Agreement is stored before the callback, so a request made from onGranted
                    // skips the dialog.
                    checker.setAgreed();
                    callback.onGranted();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDenied())
                .show();
    }
}
