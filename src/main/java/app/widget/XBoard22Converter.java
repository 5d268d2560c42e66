/*
 * Fills the editor preview of the 2x2 XBoard card from the item, which must be a BaseConfig or the
 * cast throws. It sets the battery bar and its percent label, then colours the listed text views.
 * Last it applies ItemConverter's shared style and common bindings. It uses the view ids of the
 * xboard42 layout set.
 */
package app.widget;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// XBoard 2x2 card: battery level and the saved text colour.
public final class XBoard22Converter extends ItemConverter {
    @Override
    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        BaseConfig config = (BaseConfig) item;
        int battery = battery(context);
        ProgressBar pg = holder.getView(R.id.widget_xboard42_battery_pg);
        // The bar takes the raw percent, so for example a battery of 64 fills 64 of the bar's
        // range and labels it 64%.
        pg.setProgress(battery);
        holder.setText(R.id.widget_xboard42_battery_value, battery + "%");
        bindTextColor(holder, config, R.id.widget_xboard42_calendar, R.id.widget_xboard42_time,
                R.id.widget_xboard42_wifi_tv, R.id.widget_xboard42_wifi_state_tv, R.id.widget_xboard42_bluetooth_tv,
                R.id.widget_xboard42_bluetooth_state_tv, R.id.widget_xboard42_battery_title,
                R.id.widget_xboard42_battery_value);
        bindStyle(holder, config);
        bindCommon(context, holder, config);
    }
}
