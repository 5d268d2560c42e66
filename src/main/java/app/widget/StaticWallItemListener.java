/*
 * Forwards a static wall item click from StaticWallAdapter to the preview activity, after first
 * running a parameter check on the clicked item.
 */
package app.widget;

import com.dl.zuimei.desk.icon.adapter.StaticWallAdapter;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean;
import com.dl.zuimei.desk.icon.ui.act.StaticWallPreviewAct;

public final class StaticWallItemListener implements StaticWallAdapter.StaticWallClickListener {

    public final StaticWallPreviewAct previewActivity;

    public StaticWallItemListener(StaticWallPreviewAct activity) {
        previewActivity = activity;
    }

    @Override
    public final void onStaticWallClick(StaticWallListBean.StaticWallListDetailBean data) {
        // The check runs before the hand-off, so handleWallClick is reached only after data has
        // passed it.
        Preconditions.checkNotNullParameter(data, StringHelper.decode("bjs="));
        previewActivity.handleWallClick(data);
    }
}
