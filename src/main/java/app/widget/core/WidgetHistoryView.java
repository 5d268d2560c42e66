package app.widget.core;

import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import java.util.List;

// One size page of "my widgets".
public interface WidgetHistoryView extends app.widget.WidgetHistoryView {
    void showWidgets(List<BaseConfig> list);
}
