/*
 * Widget list adapter that keeps the base adapter's binding for each item and then shrinks the
 * bound item by calling scaleItem with a factor of 0.75.
 */
package com.dl.zuimei.desk.icon.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;

import java.util.List;

public class WidgetAdapterZhongHao extends BaseWidgetListAdapter {

    public WidgetAdapterZhongHao(List<BaseItemBean> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean itemBean) {
        super.convert(holder, itemBean);
        // Runs after super.convert, so the scale is applied to a holder the base class has already
        // bound.
        scaleItem(holder, 0.75f);
    }
}
