/*
 * Shows a message as a plain toast through ToastHelper.
 */
package common.support.utils;

import app.widget.ToastHelper;

public class ToastUtils {
    public static void show(String message) {
        ToastHelper.showToast(message);
    }
}
