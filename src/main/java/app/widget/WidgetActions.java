package app.widget;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;

// Widget tap actions: the torch state and the delayed re-render of a tapped widget.
public final class WidgetActions {

    public static boolean torchOn;

    public static void perform(WidgetEvent event) {
        WidgetUpdater.update(event, StringHelper.decode(""));
    }
}
