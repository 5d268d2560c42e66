/*
 * A countdown that writes the time left onto a red-packet view on each tick. When it ends, it
 * clears the view's counting flag, hides the text and removes its own entry from the reporter's
 * ticks by id.
 */
package app.widget;

import android.view.View;

import com.sdk.globals.payment.ui.ve.RedPackageView;

// Count-down to the next red packet shown on the red-packet view.
public class RedPackageCountDownTask extends UnregisterCountDown {
    public final RedPackageView view;

    public RedPackageCountDownTask(RedPackageView view, int id, long millisInFuture, long countDownInterval) {
        super(id, millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the milliseconds, so 65,900 ms left is shown as 65 seconds.
        view.countDownText.setText(String.format(StringUtils.decode(""), StringHelper.formatSeconds(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        // Clearing the flag lets the view start another countdown.
        view.isCountingDown = false;
        view.countDownText.setVisibility(View.GONE);
        // Removing the entry by id stops the registry from keeping a finished countdown.
        ErrorReporter.Holder.reporter.ticks.remove(id);
    }
}
