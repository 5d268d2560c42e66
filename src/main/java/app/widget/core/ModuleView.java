/*
 * Maps app.widget.ModuleView's callbacks through default methods: a loaded list goes to showData
 * and a failure goes to stopRefresh.
 */
package app.widget.core;

import com.dl.zuimei.desk.icon.bean.ModuleDataList;

// The widget tab's own names for app.widget.ModuleView's calls.
public interface ModuleView extends app.widget.ModuleView {
    void showData(ModuleDataList list);

    void stopRefresh();

    @Override
    default void onModulesLoaded(ModuleDataList list) {
        showData(list);
    }

    @Override
    default void onLoadFailed() {
        stopRefresh();
    }
}
