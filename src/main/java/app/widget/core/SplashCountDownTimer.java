package app.widget.core;

import android.os.CountDownTimer;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

// Time limit of the first splash ad: when it runs out the splash goes on.
public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) activity.navigateNext();
    }
}
