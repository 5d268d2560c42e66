/*
 * Forwards a tap on a theme wallpaper item to the adapter's listener, passing that item.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.IconSetWallPaperAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

public class WallPaperDetailClick implements View.OnClickListener {
    public final IconSetWallPaperAdapter adapter;
    public final IconDetailItemBean.WallPaperDetailBean item;

    public WallPaperDetailClick(IconSetWallPaperAdapter adapter, IconDetailItemBean.WallPaperDetailBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still gets taps, and a tap
        // with none set does nothing.
        if (adapter.listener != null) adapter.listener.onWallPaperClick(item);
    }
}
