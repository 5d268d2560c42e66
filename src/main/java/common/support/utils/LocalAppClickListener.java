package common.support.utils;

import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

import app.widget.IconPickerHub;

// Hands the picked app back to the screen that asked, and closes the picker.
public class LocalAppClickListener implements SelectLocalAppListAdapter.LocalAppClickListener {
    public final SelectLocalAppAct activity;

    public LocalAppClickListener(SelectLocalAppAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalAppClick(IconDetailItemBean.IconImgDetailBean bean) {
        IconPickerHub.Holder.instance.publish(bean);
        activity.finish();
    }
}
