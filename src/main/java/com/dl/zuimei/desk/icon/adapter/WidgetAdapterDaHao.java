/*
 * Binds widget items with the base list adapter's logic, then passes a scale of 0.75 to scaleItem,
 * after binding, so the scale applies to the fully bound row.
 */
package com.dl.zuimei.desk.icon.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;

import java.util.List;

public class WidgetAdapterDaHao extends BaseWidgetListAdapter {

    public WidgetAdapterDaHao(@Nullable List<BaseItemBean> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean bean) {
        super.convert(holder, bean);

        // 缩小显示
        float scale = 0.75f;
        scaleItem(holder,scale);
    }
}
