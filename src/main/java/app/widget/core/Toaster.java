/*
 * Shows a toast by passing the message to ToastHelper.showToast unchanged.
 */
package app.widget.core;

import app.widget.ToastHelper;

public final class Toaster {
    public static void show(String message) {
        ToastHelper.showToast(message);
    }
}
