/*
 * Reacts to splash-ad events for a SplashActivity. On load it stops the activity's countdown
 * timer, on dismiss it calls SplashActivity.proceedToNext, and on error it stops the timer and
 * calls navigateNext.
 */
package app.widget;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

import org.jetbrains.annotations.Nullable;

public final class SplashAdListener extends SplashAdCallback {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@Nullable SplashAd ad) {
        // A finishing activity returns before the timer is touched, leaving it running as is.
        if (activity.isFinishing()) return;
        if (activity.countDownTimer != null) {
            NullChecks.checkNotNull(activity.countDownTimer);
            activity.countDownTimer.cancel();
            // Nulling the field after cancel makes a later load or error callback skip the cancel.
            activity.countDownTimer = null;
        }
        Logger3.log(StringHelper.decode(""));
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismiss() {
        Logger3.log(StringHelper.decode(""));
        SplashActivity.proceedToNext(activity);
    }

    @Override
    public void onError(@Nullable String code) {
        Logger3.log(StringHelper.decode("") + code);
        if (activity.countDownTimer != null) {
            NullChecks.checkNotNull(activity.countDownTimer);
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.navigateNext();
    }
}
