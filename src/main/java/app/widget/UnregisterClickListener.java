package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.setting.ui.UnRegisterAccountActivity;

public final class UnregisterClickListener implements View.OnClickListener {

    public final UnRegisterAccountActivity activity;

    public UnregisterClickListener(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UnRegisterAccountActivity.showConfirmDialog(activity);
    }
}
