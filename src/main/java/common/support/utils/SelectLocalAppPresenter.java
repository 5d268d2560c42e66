/*
 * Passes the app-picker activity to BasePresenter and adds no behaviour of its own.
 */
package common.support.utils;

import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

public class SelectLocalAppPresenter extends BasePresenter {
    public SelectLocalAppPresenter(SelectLocalAppAct activity) {
        super(activity);
    }
}
