/*
 * Passes a countdown length and tick interval to BaseDialog, and keeps an id.
 */
package app.widget;

public abstract class UnregisterCountDown extends BaseDialog {
    public final int id;

    public UnregisterCountDown(int id, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.id = id;
    }
}
