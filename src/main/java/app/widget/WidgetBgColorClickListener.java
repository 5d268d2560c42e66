/*
 * Passes the tapped background colour item to the adapter's listener. The listener is read at tap
 * time, so a tap before one is set does nothing.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.WidgetBgColorListAdapter;
import com.dl.zuimei.desk.icon.bean.WidgetBgColorDetailBean;

public final class WidgetBgColorClickListener implements View.OnClickListener {
    private final WidgetBgColorListAdapter adapter;
    private final WidgetBgColorDetailBean bean;

    public WidgetBgColorClickListener(WidgetBgColorListAdapter adapter, WidgetBgColorDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onClick(bean);
    }
}
