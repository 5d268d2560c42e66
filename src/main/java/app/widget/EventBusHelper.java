package app.widget;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;

// In-app event bus for widget events: a posted event is rendered on its home-screen widget.
public final class EventBusHelper {
    public static void post(WidgetEvent event, String tag) {
        if (event.getWidgetId() != -1) WidgetUpdater.update(event, tag);
    }
}
