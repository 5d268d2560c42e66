/*
 * Passes a click on one static wallpaper item, with that item's bean, to the adapter's listener.
 * The listener is read at click time, and a null listener drops the click.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.StaticWallAdapter;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean;

public class StaticWallItemClick implements View.OnClickListener {
    public final StaticWallAdapter adapter;
    public final StaticWallListBean.StaticWallListDetailBean bean;

    public StaticWallItemClick(StaticWallAdapter adapter, StaticWallListBean.StaticWallListDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onStaticWallClick(bean);
    }
}
