/*
 * Starts IconSetActivity over the detail screen, with the detail bean as its one extra. putExtra
 * accepts the bean only because it is Serializable or Parcelable.
 */
package app.widget.support;

import android.content.Intent;
import android.view.View;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.IconSetActivity;
import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;

import app.widget.StringHelper;

// "Use" on the theme detail: opens the apply screen with the detail.
public class UseClickListener implements View.OnClickListener {
    public final ThemeDetailActivity activity;
    public final IconDetailItemBean bean;

    public UseClickListener(ThemeDetailActivity activity, IconDetailItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The detail screen is not finished, so back returns to it.
        Intent intent = new Intent(activity, IconSetActivity.class);
        intent.putExtra(StringHelper.decode(""), bean);
        activity.startActivity(intent);
    }
}
