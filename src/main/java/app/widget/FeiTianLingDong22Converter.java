/*
 * Fills a preview cell of the FeiTianLingDong 2x2 widget: it sets the battery percentage text,
 * applies the config's text colour, then the shared style and common bindings from ItemConverter.
 */
package app.widget;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// FeiTianLingDong 2x2 card: the battery level in the saved text colour.
public final class FeiTianLingDong22Converter extends ItemConverter {
    @Override
    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        // Assumes each item bound here is a BaseConfig; any other bean type throws
        // ClassCastException.
        BaseConfig config = (BaseConfig) item;
        holder.setText(R.id.item_widget_feitianlingdong_battery, battery(context) + "%");
        bindTextColor(holder, config, R.id.item_widget_feitianlingdong_battery);
        bindStyle(holder, config);
        bindCommon(context, holder, config);
    }
}
