/*
 * Shows a message as an error toast through ToastHelper, from one shared instance.
 */
package common.support.utils;

import app.widget.ToastHelper;

public class TipHelper {
    public static final TipHelper instance = new TipHelper();

    public void showTip(String message) {
        ToastHelper.showErrorToast(message);
    }
}
