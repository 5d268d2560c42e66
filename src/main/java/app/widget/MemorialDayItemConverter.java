/*
 * Binds one memorial-day configuration to a list row. It sets the configured title and a days-left
 * count computed from the configured time, then applies the configured text colour to all three
 * text views before the shared style and common bindings run.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.MemorialDayConfig;
import com.dl.zuimei.desk.icon.widget.view.MemorialDayWidget;

import org.jetbrains.annotations.NotNull;

/**
 * 纪念日 item
 */
public final class MemorialDayItemConverter extends ItemConverter {

    @Override
    public void bindItem(@NotNull Context mContext, @NotNull BaseViewHolder holder, @NotNull BaseItemBean itemData) {
        Preconditions.checkParameterIsNotNull(mContext, StringDecoder.decode(""));
        Preconditions.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        Preconditions.checkParameterIsNotNull(itemData, StringDecoder.decode(""));
        // Every item bound by this converter must be a MemorialDayConfig. Any other BaseItemBean
        // throws ClassCastException here.
        MemorialDayConfig itemData1 = (MemorialDayConfig) itemData;

        TextView day = holder.getView(R.id.item_widget_memorialday_time_title);
        TextView timeValue = holder.getView(R.id.item_widget_memorialday_time_value);
        TextView timeValueDesc = holder.getView(R.id.item_widget_memorialday_time_value_desc);

        String title = BaseConfig.Companion.getValue(itemData1, MemorialDayWidget.DEFAULT_TEXT, "");

        // The time is read with the same DEFAULT_TEXT argument as the title, and computeDaysLeft
        // turns it into the text shown in timeValue.
        long text = BaseConfig.Companion.getTimeValue(itemData1, MemorialDayWidget.DEFAULT_TEXT);
        timeValue.setText(MemorialDayWidget.Companion.computeDaysLeft(text));

        day.setText(title);

        String textColor = BaseConfig.Companion.getTextColor(itemData1);
        // The colour must be a string Color.parseColor accepts, such as "#FF0000". An empty or
        // malformed value throws IllegalArgumentException before any style binding happens.
        day.setTextColor(Color.parseColor(textColor));
        timeValue.setTextColor(Color.parseColor(textColor));
        timeValueDesc.setTextColor(Color.parseColor(textColor));

        bindStyle(holder, (BaseConfig)itemData);


        bindCommon(mContext, holder, itemData1 );
    }
}
