package app.widget;

import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.WallPaperSettingAppAct;

// Hands the chosen app on and closes the chooser.
public class AppClickListener implements SelectLocalAppListAdapter.LocalAppClickListener {
    public final WallPaperSettingAppAct activity;

    public AppClickListener(WallPaperSettingAppAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalAppClick(IconDetailItemBean.IconImgDetailBean bean) {
        IconPickerHub.Holder.instance.publish(bean);
        activity.finish();
    }
}
