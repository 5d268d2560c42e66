/*
 * What ThemePresenter reports: the loaded theme list, or a failure.
 */
package app.widget;

import com.dl.zuimei.desk.icon.bean.ThemeDataList;

public interface ThemeView {
    void onThemeDataLoaded(ThemeDataList list);

    void onLoadFailed();
}
