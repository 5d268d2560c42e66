/*
 * Gives a second name, Holder.loader, to the single LoadingDialogManager.DialogHolder.INSTANCE.
 */
package app.widget.core;

import app.widget.LoadingDialogManager;

public class LoadingDialogHelper {
    public static class Holder {
        public static final LoadingDialogManager loader = LoadingDialogManager.DialogHolder.INSTANCE;
    }
}
