/*
 * Callback that also extends Lifecycle and receives the whole list of loaded icon item beans in
 * one call.
 */
package app.widget;

import com.dl.zuimei.desk.icon.bean.BaseItemBean;

import java.util.List;

public interface IconsLoadListener extends Lifecycle {
    public void onIconsLoaded(List<BaseItemBean> list);
}
