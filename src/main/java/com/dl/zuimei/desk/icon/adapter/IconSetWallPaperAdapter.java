/*
 * Binds wallpaper preview items into a grid of two columns. Each bean is cast to a wallpaper
 * detail bean, and its root and image are sized from a column width worked out once in the
 * constructor. The image is then loaded with rounded corners, and a tap on the root goes to a
 * WallPaperDetailClick built from this adapter and the item.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;

import java.util.List;

import app.widget.AppContext;
import app.widget.AppUtils;
import app.widget.ImageOptions;
import app.widget.RoundedCorners;
import app.widget.WallPaperDetailClick;

public class IconSetWallPaperAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * Public so that code outside this class can set or read it; this class only stores it and
     * never calls it.
     */
    public WallPaperClickListener listener;

    /**
     * Column width in pixels, computed once and final, so it is not recomputed if the screen width
     * changes later.
     */
    public final float itemWidth;

    public IconSetWallPaperAdapter(List<BaseItemBean> data) {
        super(data);
        // Only type 1 gets a layout, and convert casts every bean to WallPaperDetailBean, so the
        // list must hold only such items.
        addItemType(1, R.layout.item_icon_detail_pre_img);

        float margins = 50;
        // Takes 50 px off the screen width and halves the rest; e.g. a 1080 px screen gives (1080
        // - 50) / 2 = 515 px per column.
        itemWidth = ( AppUtils.getScreenWidth(AppContext.Holder.INSTANCE.context) - margins) / 2;

    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean bean) {
        IconDetailItemBean.WallPaperDetailBean item = (IconDetailItemBean.WallPaperDetailBean)bean;

        View view = holder.getView(R.id.item_main_list_root);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        view.setLayoutParams(layoutParams);

        ImageView imageView = holder.getView(R.id.item_icon_detail_pre_img_iv);
        ViewGroup.LayoutParams imgLayoutParams= imageView.getLayoutParams();
        imgLayoutParams.width = (int) itemWidth;
        // Keeps a 1 : 1.65 aspect; e.g. 515 px wide gives 849.75, cast down to 849 px tall.
        imgLayoutParams.height = (int) (itemWidth * 1.65f);
        imageView.setLayoutParams(imgLayoutParams);

        // The corner radius is 14 dp converted to pixels for the current display density.
        ImageOptions options = ImageOptions.of(new RoundedCorners(AppUtils.dpToPx(this.getContext(),14)));
        AppUtils.loadImage(this.getContext(), item.getImgUrl(),imageView,options);

        // 预览
        holder.getView(R.id.item_main_list_root).setOnClickListener(new WallPaperDetailClick(IconSetWallPaperAdapter.this,item));
    }

    public interface WallPaperClickListener {
        void onWallPaperClick(IconDetailItemBean.WallPaperDetailBean bean);
    }

}
