/*
 * Binds a grid of selectable icons whose cells are sized from the screen width minus 120 dp, split
 * across columnSize columns. Each cell shows a square image, a name of the same width and a check
 * mark that mirrors the bean's select flag. Taps go to SelectItemClickListener along with this
 * adapter, the bean and the holder.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

import java.util.List;

import app.widget.AppContext2;
import app.widget.AppUtils;
import app.widget.SelectItemClickListener;

public class IconSelectSetListAdapter extends BaseMultiItemQuickAdapter {


    /**
     * A no-argument selection callback, kept in the public listener field below.
     */
    public interface SelectListener {

        void onSelect();
    }

    public SelectListener listener;

    public final float itemWidth;

    public IconSelectSetListAdapter(List<BaseItemBean> data, int columnSize) {
        super(data);
        addItemType(1, R.layout.item_icon_select_set_list);

        int margin = AppUtils.dpToPx(AppContext2.AppContextHolder.instance.context, 120.0F);
        // At density 3 on a 1080 px screen, 120 dp is 360 px, so four columns give (1080 - 360) /
        // 4 = 180 px each. columnSize must be above zero.
        itemWidth = (AppUtils.getScreenWidth(AppContext2.AppContextHolder.instance.context) -  margin) / columnSize;

    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        IconDetailItemBean.IconImgDetailBean iconDetailBean = (IconDetailItemBean.IconImgDetailBean) item;
        View itemLayout = helper.getView(R.id.item_icon_select_set_list_root);
        TextView tv = helper.getView(R.id.item_icon_select_set_list_tv);
        ImageView iconIv = helper.getView(R.id.item_icon_select_set_list_iv);

        ImageView checkIv = helper.getView(R.id.item_icon_select_set_list_check);
        ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        itemLayout.setLayoutParams(layoutParams);

        // Makes the image square at itemWidth; these params are applied further down, just before
        // the image load.
        ViewGroup.LayoutParams imgLayoutParams = iconIv.getLayoutParams();
        imgLayoutParams.width = (int) itemWidth;
        imgLayoutParams.height = (int) itemWidth;

        ViewGroup.LayoutParams tvLayoutParams = tv.getLayoutParams();
        tvLayoutParams.width = (int) itemWidth;
        tv.setLayoutParams(tvLayoutParams);

        // The check image is set on every bind, so a recycled cell always reflects the current
        // bean's flag.
        checkIv.setImageResource(iconDetailBean.isSelect() ? R.mipmap.shortcut_select_checked : R.mipmap.shortcut_select_unchecked);

        iconIv.setLayoutParams(imgLayoutParams);
        AppUtils.loadImage(getContext(), iconDetailBean.getImg(), iconIv);
        tv.setText(iconDetailBean.getName());
        itemLayout.setOnClickListener(new SelectItemClickListener(this, iconDetailBean, helper));
    }
}
