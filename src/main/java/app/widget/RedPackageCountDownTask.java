package app.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.sdk.globals.payment.ui.ve.RedPackageView;

// Count-down to the next red packet shown on the red-packet view.
public class RedPackageCountDownTask extends CountDownTimer {
    public final RedPackageView view;
    public final int id;

    public RedPackageCountDownTask(RedPackageView view, int id, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.id = id;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.countDownText.setText(String.format(StringUtils.decode(""), StringHelper.formatSeconds(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        view.isCountingDown = false;
        view.countDownText.setVisibility(View.GONE);
        CountDownManager.Holder.instance.tasks.remove(id);
    }
}
