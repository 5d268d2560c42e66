/*
 * Ends a payment on the help screen. Both outcomes first dismiss its dialog and then toast.
 * Success appends the order count to a decoded prefix. Failure also logs the code with the
 * message.
 */
package app.widget;

import com.dl.zuimei.desk.icon.ui.act.HelpActivity;

public class VipPayCallback {
    public final HelpActivity activity;

    public VipPayCallback(HelpActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int orderCount) {
        activity.dismissDialog();
        ToastHelper.showToast(StringHelper.decode("") + orderCount);
    }

    public void onFail(int code, String message) {
        activity.dismissDialog();
        Logger2.log(StringDecoder.decode("") + code + message);
        ToastHelper.showToast(StringHelper.decode("") + message);
    }
}
