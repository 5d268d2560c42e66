/*
 * Runnable that dismisses the red-package success dialog if it is still showing when run.
 */
package app.widget;

public class CloseDelayTask implements Runnable {
    public final RedPackageSuccessDialog dialog;

    public CloseDelayTask(RedPackageSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
