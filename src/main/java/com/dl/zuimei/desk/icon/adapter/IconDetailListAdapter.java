/*
 * Lays out icon detail cells across columnSize columns, loading each image with 10 dp rounded
 * corners and showing its name beneath.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

import java.util.List;

import app.widget.AppContext2;
import app.widget.AppUtils;
import app.widget.CornerTransform;
import app.widget.ImageOptions;

public class IconDetailListAdapter extends BaseMultiItemQuickAdapter {

    public final float itemWidth;

    public IconDetailListAdapter(List<BaseItemBean> data, int columnSize) {
        super(data);
        addItemType(1, R.layout.item_icon_detail_list);
        // Width per column is the screen width minus 104 dp, split evenly. At density 3 on a 1080
        // px screen, 104 dp is 312 px, so four columns get (1080 - 312) / 4 = 192 px each.
        // columnSize must be above zero.
        itemWidth =(AppUtils.getScreenWidth(AppContext2.AppContextHolder.instance.context) - AppUtils.dpToPx(AppContext2.AppContextHolder.instance.context, 104.0F)) / columnSize;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        // The cast requires each item to be an IconImgDetailBean, despite the BaseItemBean list
        // type in the constructor.
        IconDetailItemBean.IconImgDetailBean imgDetailBean = (IconDetailItemBean.IconImgDetailBean) item;
        View parent = helper.getView(R.id.item_main_list_root);
        // Only the width is overridden; the height stays as the layout defines it.
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        parent.setLayoutParams(layoutParams);

        ImageOptions options = ImageOptions.transformOf(new CornerTransform(AppUtils.dpToPx(getContext(), 10.0F)));
        AppUtils.loadImage(getContext(), imgDetailBean.getImg(), helper.getView(R.id.item_icon_detail_list_iv), options);

        helper.setText(R.id.item_icon_detail_list_tv, imgDetailBean.getName());
    }
}
