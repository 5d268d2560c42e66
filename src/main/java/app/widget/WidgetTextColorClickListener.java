/*
 * Passes the tapped text colour item to the adapter's listener. The listener is read at tap time,
 * so a tap before one is set does nothing.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.WidgetTextColorListAdapter;
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean;

public final class WidgetTextColorClickListener implements View.OnClickListener {
    private final WidgetTextColorListAdapter adapter;
    private final WidgetTextColorDetailBean bean;

    public WidgetTextColorClickListener(WidgetTextColorListAdapter adapter, WidgetTextColorDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onClick(bean);
    }
}
