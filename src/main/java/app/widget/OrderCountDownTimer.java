package app.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.dl.zuimei.desk.icon.ui.view.VipOrderBtnView;

// Counts down the unpaid order on the VIP button; hides the button at the end.
public class OrderCountDownTimer extends CountDownTimer {
    public final VipOrderBtnView view;

    public OrderCountDownTimer(VipOrderBtnView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.showRemaining(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        view.countDownTimer = null;
        view.setVisibility(View.GONE);
    }
}
