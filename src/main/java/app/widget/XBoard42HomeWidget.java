/*
 * Reuses the 2x2 update for the 4x2 layout, changing only the hooks. showStates dims each state
 * label to half alpha when off instead of writing on/off text. It adds a storage bar and wires
 * taps to the torch broadcast and the system settings screens. textIds adds the network, torch and
 * storage views for colouring.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;

// Home renderer of the XBoard 4x2 widget: as the 2x2 one plus network, flashlight (tap toggles the torch) and storage.
public final class XBoard42HomeWidget extends XBoard22HomeWidget {

    public XBoard42HomeWidget(WidgetEvent event) {
        super(event);
    }

    @Override
    void showStates() {
        getViews().setFloat(R.id.widget_xboard42_wifi_tv, "setAlpha", wifiOn() ? 1f : 0.5f);
        getViews().setFloat(R.id.widget_xboard42_bluetooth_tv, "setAlpha", bluetoothOn() ? 1f : 0.5f);
        // The network label is the other way round: offline gives 0.5 and online gives 1.
        getViews().setFloat(R.id.widget_xboard42_net_tv, "setAlpha", NetworkUtils.isOffline() ? 0.5f : 1f);
        getViews().setFloat(R.id.widget_xboard42_shoudian_tv, "setAlpha", WidgetActions.torchOn ? 1f : 0.5f);
        // The used-storage percent is cut to an int, so for example 72.9 becomes 72.
        int storage = (int) AppUtils.getUsedStoragePercent();
        getViews().setProgressBar(R.id.widget_xboard42_storage_pg, 100, storage, false);
        getViews().setTextViewText(R.id.widget_xboard42_storage_value, storage + "%");
        // Torch taps go as a broadcast to BearActionReceiver. The widget id as request code gives
        // each widget its own PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite another
        // widget's.
        Intent torch = new Intent(StringHelper.decode("")).setClass(context, BearActionReceiver.class);
        getViews().setOnClickPendingIntent(R.id.widget_xboard42_shoudian_tv, PendingIntent.getBroadcast(context, event.getWidgetId(), torch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        open(R.id.widget_xboard42_wifi_tv, Settings.ACTION_WIFI_SETTINGS);
        open(R.id.widget_xboard42_bluetooth_tv, Settings.ACTION_BLUETOOTH_SETTINGS);
        open(R.id.widget_xboard42_net_tv, Settings.ACTION_WIRELESS_SETTINGS);
    }

    private void open(int viewId, String action) {
        Intent intent = new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The view id is the request code, giving each settings shortcut its own PendingIntent.
        // NEW_TASK is needed because the activity is started from outside any activity.
        getViews().setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, viewId, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    int[] textIds() {
        return new int[]{R.id.widget_xboard42_calendar, R.id.widget_xboard42_time, R.id.widget_xboard42_wifi_tv,
                R.id.widget_xboard42_net_tv, R.id.widget_xboard42_bluetooth_tv, R.id.widget_xboard42_shoudian_tv,
                R.id.widget_xboard42_battery_title, R.id.widget_xboard42_battery_value,
                R.id.widget_xboard42_storage_title, R.id.widget_xboard42_storage_value};
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_xboard42;
    }
}
