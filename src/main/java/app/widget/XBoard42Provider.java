/*
 * Binds one board widget item to its views: it reads the battery level and used-storage percentage
 * into two progress bars with percent labels, colors ten text views with the configured text
 * color, then hands off to the inherited applyConfig and applyConfigActions. The item must be an
 * XBoardConfig, since the cast throws otherwise.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.XBoardConfig;

import org.jetbrains.annotations.NotNull;

public final class XBoard42Provider extends ItemConverter {

    @SuppressLint("")
    @Override
    public void convert(@NotNull Context context, @NotNull BaseViewHolder holder, @NotNull BaseItemBean itemBean) {
        Preconditions.checkParameterIsNotNull(context, StringHelper.decode(""));
        Preconditions.checkParameterIsNotNull(holder, StringHelper.decode(""));
        Preconditions.checkParameterIsNotNull(itemBean, StringHelper.decode(""));
        XBoardConfig bean = (XBoardConfig) itemBean;
        TextView calendar = holder.getView(R.id.widget_xboard42_calendar);
        TextView time = holder.getView(R.id.widget_xboard42_time);
        TextView wifi = holder.getView(R.id.widget_xboard42_wifi_tv);
        TextView net = holder.getView(R.id.widget_xboard42_net_tv);
        TextView bluetooth = holder.getView(R.id.widget_xboard42_bluetooth_tv);
        TextView shoudian = holder.getView(R.id.widget_xboard42_shoudian_tv);
        TextView batteryTitle = holder.getView(R.id.widget_xboard42_battery_title);
        TextView batteryValue = holder.getView(R.id.widget_xboard42_battery_value);
        ProgressBar batteryPg = holder.getView(R.id.widget_xboard42_battery_pg);
        TextView storageTitle = holder.getView(R.id.widget_xboard42_storage_title);
        TextView storageValue = holder.getView(R.id.widget_xboard42_storage_value);
        ProgressBar storagePg = holder.getView(R.id.widget_xboard42_storage_pg);

        // The BatteryManager comes from the application context held by AppContextHolder, not from
        // the context argument; a null manager throws NullPointerException.
        BatteryManager batteryManager = StringUtils.checkNotNull("", AppContext2.AppContextHolder.context).getSystemService(BatteryManager.class);
        if (batteryManager == null) {
            throw new NullPointerException(StringHelper.decode(""));
        }
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as an integer percentage, used
        // directly as progress and label, e.g. 57 becomes progress 57 and text "57%".
        int battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        batteryPg.setProgress(battery);
        batteryValue.setText(battery + "%");

        // The percentage is truncated by the int cast, e.g. 63.8 becomes 63.
        int storage = (int) AppUtils.getUsedStoragePercent();
        storagePg.setProgress(storage);
        storageValue.setText(storage + "%");


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the same
        // string is parsed again for each of the ten views.
        String textColor = BaseConfig.Companion.getTextColor(bean);
        calendar.setTextColor(Color.parseColor(textColor));
        time.setTextColor(Color.parseColor(textColor));
        wifi.setTextColor(Color.parseColor(textColor));
        net.setTextColor(Color.parseColor(textColor));
        bluetooth.setTextColor(Color.parseColor(textColor));
        shoudian.setTextColor(Color.parseColor(textColor));
        batteryTitle.setTextColor(Color.parseColor(textColor));
        batteryValue.setTextColor(Color.parseColor(textColor));
        storageTitle.setTextColor(Color.parseColor(textColor));
        storageValue.setTextColor(Color.parseColor(textColor));

        // These run after the colors are set, so anything they apply to the same views comes last.
        applyConfig(holder, bean);
        applyConfigActions(context, holder, bean);
    }
}
