/*
 * The theme list screen: it shows each loaded page and ends the load-more state.
 */
package app.widget.core;

import com.dl.zuimei.desk.icon.bean.BaseItemBean;

import java.util.List;

public interface ThemeView {
    void showListItem(List<BaseItemBean> data);

    void finishLoadMore();
}
