/*
 * When the user picks an app in the local app list, this listener publishes the chosen icon item
 * to IconPickerHub. It then finishes the chooser activity it was given.
 */
package app.widget;

import android.app.Activity;

import com.dl.zuimei.desk.icon.adapter.SelectLocalAppListAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

// Hands the chosen app on and closes the chooser.
public class AppClickListener implements SelectLocalAppListAdapter.LocalAppClickListener {
    public final Activity activity;

    public AppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalAppClick(IconDetailItemBean.IconImgDetailBean bean) {
        IconPickerHub.Holder.instance.publish(bean);
        activity.finish();
    }
}
