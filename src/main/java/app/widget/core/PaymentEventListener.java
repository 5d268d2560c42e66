package app.widget.core;

import android.content.Context;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.zuimei.desk.icon.ui.act.MainActivity;

import app.widget.ProgressListener2;
import app.widget.StringHelper;

// The pay page's events: 3 opens the privacy terms, 4 (page left) goes on to the home screen.
public class PaymentEventListener implements ProgressListener2 {
    public final Context context;

    public PaymentEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onProgress(int event) {
        if (event == 3) {
            WebViewActivity.start(context, StringHelper.decode(""), StringHelper.decode(""));
        } else if (event == 4 && !MainActivity.isActive) {
            MainActivity.launcher.start(context, 0);
        }
    }
}
