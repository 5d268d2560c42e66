/*
 * Shows the battery level as a percentage, for example 85 as "85%", then applies the item's style.
 * The item must be a BaseConfig, or the cast throws.
 */
package app.widget;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// PengZhang battery card: the battery level.
public final class PengZhangBatteryConverter extends ItemConverter {
    @Override
    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        holder.setText(R.id.item_widget_pengzhangbattery_tv, battery(context) + "%");
        bindStyle(holder, (BaseConfig) item);
    }
}
