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
        TextView calendar = (TextView) holder.getView(R.id.widget_xboard42_calendar);
        TextView time = (TextView) holder.getView(R.id.widget_xboard42_time);
        TextView wifi = (TextView) holder.getView(R.id.widget_xboard42_wifi_tv);
        TextView net = (TextView) holder.getView(R.id.widget_xboard42_net_tv);
        TextView bluetooth = (TextView) holder.getView(R.id.widget_xboard42_bluetooth_tv);
        TextView shoudian = (TextView) holder.getView(R.id.widget_xboard42_shoudian_tv);
        TextView batteryTitle = (TextView) holder.getView(R.id.widget_xboard42_battery_title);
        TextView batteryValue = (TextView) holder.getView(R.id.widget_xboard42_battery_value);
        ProgressBar batteryPg = (ProgressBar) holder.getView(R.id.widget_xboard42_battery_pg);
        TextView storageTitle = (TextView) holder.getView(R.id.widget_xboard42_storage_title);
        TextView storageValue = (TextView) holder.getView(R.id.widget_xboard42_storage_value);
        ProgressBar storagePg = (ProgressBar) holder.getView(R.id.widget_xboard42_storage_pg);

        Object systemService = StringUtils.checkNotNull("", AppContext2.AppContextHolder.context).getSystemService(BatteryManager.class);
        if (systemService == null) {
            throw new NullPointerException(StringHelper.decode(""));
        }
        BatteryManager mBatteryManager = (BatteryManager) systemService;
        int battery = mBatteryManager.getIntProperty(4);
        batteryPg.setProgress(battery);
        batteryValue.setText(battery + "%");

        int storage = (int) AppUtils.getUsedStoragePercent();
        storagePg.setProgress(storage);
        storageValue.setText(storage + "%");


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

        applyConfig(holder, bean);
        applyConfigActions(context, holder, bean);
    }
}
