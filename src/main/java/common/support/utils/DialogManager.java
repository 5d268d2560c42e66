/*
 * One shared instance lives in a nested holder class. dismiss asks LoadingDialogManager to dismiss
 * its dialog after a delay.
 */
package common.support.utils;

import app.widget.LoadingDialogManager;

// The loading dialog under another name.
public class DialogManager {
    public static class DialogHolder {
        public static final DialogManager instance = new DialogManager();
    }

    public void dismiss() {
        LoadingDialogManager.Holder.INSTANCE.dismissDelayed();
    }
}
