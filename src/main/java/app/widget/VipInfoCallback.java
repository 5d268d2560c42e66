/*
 * Handles a string request result by posting a GuideCloseTask for this callback to the main
 * thread. Success and error take the same path, so the follow-up always runs on the UI thread
 * whatever the outcome.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;

import com.sdk.globals.payment.bean.UserInfo;

public class VipInfoCallback extends ResultCallback<String> {
    public final String source;
    public final String channel;
    public final UserInfo.VipInfo vipInfo;
    public final VipCallback callback;

    public VipInfoCallback(String accountId, UserInfo.VipInfo vipInfo, VipCallback callback) {
        this.source = accountId;
        // vipInfo must not be null, since its vipType is read here and stored as text.
        this.channel = String.valueOf(vipInfo.vipType);
        this.vipInfo = vipInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        new Handler(Looper.getMainLooper()).post(new GuideCloseTask(this));
    }

    @Override
    public void onError(AdException e) {
        new Handler(Looper.getMainLooper()).post(new GuideCloseTask(this));
    }
}
