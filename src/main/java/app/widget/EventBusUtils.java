package app.widget;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// Posts a design picked for a widget just placed on the home screen: PinWidgetHelper binds it to that widget's id, saves and renders it.
public final class EventBusUtils {
    public static void post(final WidgetEvent event) {
        final BaseConfig config = event.getConfig();
        PinWidgetHelper helper = new PinWidgetHelper();
        helper.config = config;
        helper.callback = new PinWidgetHelper.PinCallback() {
            @Override
            public void onSuccess(int widgetId) {
            }

            @Override
            public void onFailure() {
                EventBusHelper.post(event, StringHelper.decode(""));
            }
        };
        PinWidgetHelper.finishPin(helper);
    }
}
