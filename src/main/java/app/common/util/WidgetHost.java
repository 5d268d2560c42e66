package app.common.util;

import android.app.Activity;

import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// The widget editor screen as its pin controller sees it.
public interface WidgetHost {
    Activity getActivity();

    void initWidget(BaseConfig config);

    void showError();
}
