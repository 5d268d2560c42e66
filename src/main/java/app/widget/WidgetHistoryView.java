package app.widget;

import com.dl.zuimei.desk.icon.bean.WidgetHistoryDataList;

// The "my widgets" screens: the list screen calls it onHistoryLoaded, the configure screens onListLoaded.
public interface WidgetHistoryView {
    default void onHistoryLoaded(WidgetHistoryDataList list) {
        onListLoaded(list);
    }

    default void onListLoaded(WidgetHistoryDataList list) {
    }
}
