/*
 * Binds text color swatches. Each bean's hex color is turned into a tinted copy of a shared
 * drawable the first time the bean is bound. That drawable is cached on the bean and reused as the
 * swatch background on later binds, and each swatch gets a click listener carrying the adapter and
 * the bean.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean;

import java.util.List;

import app.widget.WidgetTextColorClickListener;

/**
 * 小部件文字颜色Adapter
 */

public class WidgetTextColorListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Public callback slot for outside code to fill in; convert does not read it.
     */
    public OnTextColorClickListener listener;

    public WidgetTextColorListAdapter(List<BaseItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_widget_text_color);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        WidgetTextColorDetailBean itemData = (WidgetTextColorDetailBean) item;
        // The drawable is built only while the bean has none cached, so scrolling back to an item
        // reuses it. mutate gives this copy its own state, so setColor does not tint other users
        // of the same resource.
        if(itemData.getBitmap() == null) {
            GradientDrawable drawable = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.shape_item_widget_bg_color).mutate();
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and
            // the bean then stays without a cached drawable.
            drawable.setColor(Color.parseColor(itemData.getColor()));
            itemData.setBitmap(drawable);
        }
        View color = holder.getView(R.id.item_widget_bg_color_root);
        color.setOnClickListener(new WidgetTextColorClickListener(this, itemData));
        color.setBackground(itemData.getBitmap());
    }

    public interface OnTextColorClickListener {
        void onClick(WidgetTextColorDetailBean colorData);
    }

}
