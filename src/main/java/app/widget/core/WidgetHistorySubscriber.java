package app.widget.core;

import com.dl.zuimei.desk.icon.ui.frag.WidgetHistoryPageFragment;

import app.widget.NamedValue2;

// Registered in IconPickerHub by a "my widgets" page: a report for its size type reloads the page.
public final class WidgetHistorySubscriber extends NamedValue2 implements Runnable {
    private final WidgetHistoryPageFragment fragment;

    public WidgetHistorySubscriber(WidgetHistoryPageFragment fragment, String name, String value) {
        super(name, value);
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) fragment.initData();
    }
}
