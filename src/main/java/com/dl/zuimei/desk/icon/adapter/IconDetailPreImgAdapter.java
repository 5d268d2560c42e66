/*
 * Shows preview images for an icon detail page, one per item, each loaded with 14 dp rounded
 * corners and with no size adjustment.
 */
package com.dl.zuimei.desk.icon.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

import java.util.List;

import app.widget.AppUtils;
import app.widget.CornerTransform;
import app.widget.ImageOptions;

public class IconDetailPreImgAdapter extends BaseMultiItemQuickAdapter {

    public IconDetailPreImgAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_icon_detail_pre_img);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The cast requires each item to be an IconDetailPreImgDetailBean.
        IconDetailItemBean.IconDetailPreImgDetailBean imgDetailBean = (IconDetailItemBean.IconDetailPreImgDetailBean) item;

        ImageOptions options = ImageOptions.transformOf(new CornerTransform(AppUtils.dpToPx(getContext(), 14.0F)));
        AppUtils.loadImage(getContext(), imgDetailBean.getImg(), helper.getView(R.id.item_icon_detail_pre_img_iv), options);
    }
}
