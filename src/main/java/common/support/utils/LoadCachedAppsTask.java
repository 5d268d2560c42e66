package common.support.utils;

import android.content.pm.PackageManager;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

import app.widget.IconLoadTask;

// Reloads the icons of the cached app list (IconLoadTask does it).
public class LoadCachedAppsTask implements Runnable {
    public final IconLoadTask task;

    public LoadCachedAppsTask(SelectLocalAppAct activity, IconDetailItemBean bean, PackageManager pm) {
        task = new IconLoadTask(activity, bean, pm);
    }

    @Override
    public void run() {
        task.run();
    }
}
