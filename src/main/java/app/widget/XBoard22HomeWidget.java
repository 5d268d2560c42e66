/*
 * Renders the 2x2 XBoard home widget into RemoteViews. update sets background and alpha, the
 * current date and time, battery and wifi and bluetooth states. It then applies the saved text
 * colour, registers the event for refresh and update, and hands the views to the callback last.
 * showStates and textIds are package hooks that the 4x2 subclass overrides to show more states and
 * colour more views.
 */
package app.widget;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import java.util.Date;

// Home renderer of the XBoard 2x2 widget: date, time, wifi and bluetooth states, battery.
public class XBoard22HomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public XBoard22HomeWidget(WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        Date now = new Date();
        // These formats come from android.text.format.DateFormat, so date order and 12- or 24-hour
        // time follow the user's settings.
        getViews().setTextViewText(R.id.widget_xboard42_calendar, DateFormat.getDateFormat(context).format(now));
        getViews().setTextViewText(R.id.widget_xboard42_time, DateFormat.getTimeFormat(context).format(now));
        int battery = ItemConverter.battery(context);
        // The maximum is 100, so for example battery 64 fills 64% of the bar and the label reads
        // 64%.
        getViews().setProgressBar(R.id.widget_xboard42_battery_pg, 100, battery, false);
        getViews().setTextViewText(R.id.widget_xboard42_battery_value, battery + "%");
        showStates();
        String color = BaseConfig.ConfigStore.getTextColor(event.getConfig());
        // An empty colour keeps the layout's own colours. Any other value must be a form
        // Color.parseColor accepts, such as #FF0000, or it throws.
        if (!TextUtils.isEmpty(color)) {
            for (int id : textIds()) getViews().setTextColor(id, Color.parseColor(color));
        }
        WidgetEventRegistry.Holder.INSTANCE.registerRefresh(event);
        WidgetEventRegistry.Holder.INSTANCE.registerUpdate(event);
        // This stays last so the views are pushed only after every setter above has run.
        getCallback().onViewsReady(getViews());
    }

    void showStates() {
        getViews().setTextViewText(R.id.widget_xboard42_wifi_state_tv, context.getString(wifiOn() ? R.string.widget_home_on : R.string.widget_home_off));
        getViews().setTextViewText(R.id.widget_xboard42_bluetooth_state_tv, context.getString(bluetoothOn() ? R.string.widget_home_on : R.string.widget_home_off));
    }

    int[] textIds() {
        return new int[]{R.id.widget_xboard42_calendar, R.id.widget_xboard42_time, R.id.widget_xboard42_wifi_tv,
                R.id.widget_xboard42_wifi_state_tv, R.id.widget_xboard42_bluetooth_tv, R.id.widget_xboard42_bluetooth_state_tv,
                R.id.widget_xboard42_battery_title, R.id.widget_xboard42_battery_value};
    }

    boolean wifiOn() {
        // WifiManager is taken from the application context, as Android advises for this service.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    /**
     * A device with no Bluetooth adapter counts as off.
     */
    static boolean bluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public int getBgColor() {
        return R.drawable.shape_x_board_root_bg;
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_xboard22;
    }
}
