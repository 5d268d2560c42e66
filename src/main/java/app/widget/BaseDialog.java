/*
 * Abstract CountDownTimer; subclasses supply onTick and onFinish, and both times are in
 * milliseconds.
 */
package app.widget;

import android.os.CountDownTimer;

public abstract class BaseDialog extends CountDownTimer {
    public BaseDialog(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
