package app.widget;

import com.dl.zuimei.desk.icon.bean.ModuleDataList;

// What ModulePresenter tells the widget tab.
public interface ModuleView {
    void onModulesLoaded(ModuleDataList list);

    void onLoadFailed();
}
