package app.widget;

import com.dl.zuimei.desk.icon.ui.act.IconSetActivity;

// Confirming the shortcut-permission note goes on to install the icons.
public class InstallConfirmListener implements ConfirmDialog.DialogListener {
    public final IconSetActivity activity;

    public InstallConfirmListener(IconSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConfirm() {
        IconSetActivity.Companion.triggerSave(activity);
        return true;
    }
}
