/*
 * Handles a click on one theme list item by opening ThemeDetailActivity with that item's bean as
 * an intent extra.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dl.zuimei.desk.icon.adapter.ThemeListAdapter;
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean;
import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;

// A theme in the list: opens its detail.
public class ThemeItemClick implements View.OnClickListener {
    public final ThemeListAdapter adapter;
    public final MainIconTabListBean.MainIconTabItemBean item;

    public ThemeItemClick(ThemeListAdapter adapter, MainIconTabListBean.MainIconTabItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Relies on the view's context being an Activity. Calling startActivity from any other
        // context needs FLAG_ACTIVITY_NEW_TASK, and that flag is not set here.
        Context context = v.getContext();
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(StringHelper.decode(""), item);
        context.startActivity(intent);
    }
}
