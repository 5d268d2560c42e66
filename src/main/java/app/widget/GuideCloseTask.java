package app.widget;

import com.sdk.globals.payment.ui.PayGuideActivity;

public class GuideCloseTask implements Runnable {

    public final VipInfoCallback state;

    public GuideCloseTask(VipInfoCallback state) {
        this.state = state;
    }

    @Override
    public void run() {
        Logger2.log(StringDecoder.decode(""));
        Analytics.track(state.source, state.channel, StringDecoder.decode(""));
        Tracker.flush();
        VipCallback callback = state.callback;
        if (callback != null) {
            PayGuideActivity.finishGuide(((PayGuideActivity.CloseListener) callback).activity);
        }
    }
}
