/*
 * A click compares the stored count of ad unlocks with LogSwitch's limit. Below the limit, a
 * reward ad is shown and its reward callback runs unlock.
 */
package app.widget.support;

import android.view.View;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;

import app.widget.AppUtils;
import app.widget.LogSwitch;
import app.widget.StringHelper;
import app.widget.ToastHelper;

// Unlock by reward ad: within the limit of ad unlocks, the reward unlocks this theme and counts one.
public class UnlockAdClickListener implements View.OnClickListener {
    public final ThemeDetailActivity activity;
    public final IconDetailItemBean bean;

    public UnlockAdClickListener(ThemeDetailActivity activity, IconDetailItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // At or over the limit, for example 3 of 3, only a toast is shown and no ad is requested.
        if (AppUtils.getInt(StringHelper.decode(""), 0) >= LogSwitch.getMaxUnlockCount()) {
            ToastHelper.showErrorToast(StringHelper.decode(""));
            return;
        }
        AdManager.showReward(activity, StringHelper.decode(""), this::unlock);
    }

    public void unlock() {
        // The flag key ends in the theme's second-level category id, so each theme is unlocked on
        // its own.
        AppUtils.putBoolean(StringHelper.decode("") + activity.tabItem.getCategoryTwoId(), true);
        AppUtils.putInt(StringHelper.decode(""), AppUtils.getInt(StringHelper.decode(""), 0) + 1);
        // The stored state changes even if the screen has finished; only the view refresh is
        // skipped.
        if (!activity.isFinishing()) activity.updateUnlockViews(bean);
    }
}
