/*
 * Opens the widget editor for the tapped template through WidgetDetailAct.start. Taps reach it
 * through SafeClickListener's onSafeClick rather than onClick, and the adapter is kept beside the
 * item.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.WidgetListAdapter;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;
import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;

// A tap on a widget template opens its editor.
public final class WidgetTabClickListener extends SafeClickListener {
    private final WidgetListAdapter adapter;
    private final WidgetTabListBean.WidgetTabItemBean item;

    public WidgetTabClickListener(WidgetListAdapter adapter, WidgetTabListBean.WidgetTabItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onSafeClick(View v) {
        WidgetDetailAct.start(item);
    }
}
