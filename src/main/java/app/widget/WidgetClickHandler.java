/*
 * A tap first checks a stored count against the limit and only toasts once the limit is reached.
 * Otherwise it shows a reward ad, and the reward runs unlock. unlock sets the flag that
 * WidgetPinController reads for this template id, raises a stored count by one and refreshes the
 * editor.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import app.common.util.UnlockConfig;
import app.widget.support.AdManager;

// Unlock by reward ad in the widget editor: within UnlockConfig's limit, the reward unlocks this template and counts one.
public final class WidgetClickHandler implements View.OnClickListener {
    private final WidgetDetailAct act;
    private final BaseConfig config;

    public WidgetClickHandler(WidgetDetailAct act, BaseConfig config) {
        this.act = act;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.getInt(StringHelper.text(""), 0) >= UnlockConfig.getUnlockLimit()) {
            ToastHelper.showErrorToast(StringHelper.text(""));
            return;
        }
        AdManager.showReward(act, StringHelper.text(""), this::unlock);
    }

    public void unlock() {
        AppUtils.putBoolean(WidgetPinController.UNLOCKED_KEY + config.id, true);
        AppUtils.putInt(StringHelper.text(""), AppUtils.getInt(StringHelper.text(""), 0) + 1);
        // The activity may have closed while the ad played, so it is refreshed only when it is not
        // finishing.
        if (!act.isFinishing()) act.refreshUseState(config);
    }
}
