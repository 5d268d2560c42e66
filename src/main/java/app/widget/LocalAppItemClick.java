/*
 * Click listener for one local-app row. It forwards the item fixed at construction to the
 * adapter's listener, read at click time so a listener set later still receives it, and does
 * nothing when none is set.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

public class LocalAppItemClick implements View.OnClickListener {
    public final SelectLocalAppListAdapter adapter;
    public final IconDetailItemBean.IconImgDetailBean item;

    public LocalAppItemClick(SelectLocalAppListAdapter adapter, IconDetailItemBean.IconImgDetailBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onLocalAppClick(item);
    }
}
