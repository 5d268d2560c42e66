/*
 * Applies the previewed wallpaper and closes the preview once that succeeds. setWallpaper is the
 * one action, and it reports back through the view held by BasePresenter.
 */
package common.support.utils;

import android.view.View;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean;
import com.dl.zuimei.desk.icon.ui.act.StaticWallPreviewAct;

import app.widget.WallPaperSetListener;

// Sets the previewed wallpaper: 1 home, 2 lock, 3 both; 4 cancel and 0 outside close the chooser.
public class StaticWallPreviewPresenter extends BasePresenter {
    public final StaticWallPreviewAct activity;
    public int page = 1;

    public StaticWallPreviewPresenter(StaticWallPreviewAct activity) {
        super(activity);
        this.activity = activity;
    }

    public void setWallpaper(StaticWallListBean.StaticWallListDetailBean bean, int which) {
        // The choice panel is hidden before the wallpaper is applied, so it is gone whatever the
        // outcome.
        activity.findViewById(R.id.act_icon_set_wall_set_view).setVisibility(View.GONE);
        WallPaperSetListener.apply(activity, bean.getPaperUrl(), which, done -> {
            // The preview is closed only on success and only while a view is attached, and that
            // view must implement StaticWallPreviewView.
            if (done && view != null) ((StaticWallPreviewView) view).closePreview();
        });
    }
}
