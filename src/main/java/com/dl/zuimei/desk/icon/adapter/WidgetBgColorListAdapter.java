/*
 * Binds a list of background color swatches, one layout per item. Each swatch gets a click
 * listener that carries the adapter and its bean, and a background resource that BgColorResolver
 * picks from the bean's color type.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.WidgetBgColorDetailBean;

import java.util.List;

import app.widget.BgColorResolver;
import app.widget.WidgetBgColorClickListener;

/**
 * 小部件背景色Adapter
 */

public class WidgetBgColorListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Public callback slot for outside code to fill in; convert itself never reads it.
     */
    public OnColorClickListener listener;

    public WidgetBgColorListAdapter(List<BaseItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_widget_bg_color);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        // Every item is cast to WidgetBgColorDetailBean, so a list holding any other BaseItemBean
        // subtype fails here with a ClassCastException.
        WidgetBgColorDetailBean itemData = (WidgetBgColorDetailBean) item;
        View color = holder.getView(R.id.item_widget_bg_color_root);
        color.setOnClickListener(new WidgetBgColorClickListener(this, itemData));
        // The resource id comes from the shared BgColorResolver instance, looked up by the bean's
        // color type.
        color.setBackgroundResource(BgColorResolver.instance.getResId(itemData.getColorType()));
    }

    public interface OnColorClickListener {
        void onClick(WidgetBgColorDetailBean colorData);
    }

}
