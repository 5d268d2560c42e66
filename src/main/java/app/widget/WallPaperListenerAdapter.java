/*
 * Adapts the wallpaper list's click callback to the set view's select listener, passing each
 * clicked bean through unchanged after a non-null check.
 */
package app.widget;

import com.dl.zuimei.desk.icon.adapter.IconSetWallPaperAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.view.WallPaperSetView;

public final class WallPaperListenerAdapter implements IconSetWallPaperAdapter.WallPaperClickListener {
    public final WallPaperSetView.WallPaperSelectListener listener;
    @Override
    public final void onWallPaperClick(IconDetailItemBean.WallPaperDetailBean bean) {
        // A null bean fails here before the listener is called.
        Preconditions.checkNotNull(bean, StringHelper.decode("bjs="));
        listener.onWallPaperSelected(bean);
    }

    public WallPaperListenerAdapter(WallPaperSetView.WallPaperSelectListener listener){
        this.listener = listener;
    }
}
