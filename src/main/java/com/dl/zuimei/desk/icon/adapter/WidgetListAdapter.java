/*
 * Binds the template grid, where every cell is sized from a third of the screen width. Item types
 * 1 to 4 share one layout and are resized in convert into a small square, wide, tall or large
 * square cell. The ad type binds its AdNode into a container and stops there. Each template cell
 * loads its preview image with rounded corners, sets its title and click listener, and shows a
 * free or VIP tip unless the user is VIP.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.AdItemBean;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;

import java.util.List;

import app.widget.AppContext2;
import app.widget.AppUtils;
import app.widget.ImageOptions;
import app.widget.LogSwitch;
import app.widget.RoundedCornersTransform;
import app.widget.StringHelper;
import app.widget.WidgetTabClickListener;

/**
 * 模板列表Adapter
 */

public class WidgetListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * One third of the screen width minus 10dp, set once in the constructor. For example, a 1080px
     * screen at density 3 gives (1080 - 30) / 3 = 350px.
     */
    public final float itemWidth;
    /**
     * Read from LogSwitch once at construction, so a later VIP change only shows here if outside
     * code sets this field.
     */
    public boolean isVip;

    public WidgetListAdapter(List<BaseItemBean> data) {
        super(data);
        // Types 1 to 4 share one layout, and convert gives each type its own size.
        addItemType(1, R.layout.item_module_tab_list_rectangle);
        addItemType(2, R.layout.item_module_tab_list_rectangle);
        addItemType(3, R.layout.item_module_tab_list_rectangle);
        addItemType(4, R.layout.item_module_tab_list_rectangle);
        addItemType(AdItemBean.AD_ITEM_TYPE, R.layout.item_native_ad);
        Application application = AppContext2.Holder.INSTANCE.application;
        itemWidth = (AppUtils.getScreenWidth(application) - AppUtils.dpToPx(application, 10f))/3f;

        isVip = LogSwitch.isVip();
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        int itemViewType = item.getItemType();
        // Ad items stop after the ad node binds into the container, so none of the template
        // sizing, image or tip code below runs for them.
        if(itemViewType == AdItemBean.AD_ITEM_TYPE) {
            FrameLayout fl = holder.getView(R.id.item_native_ad_container);
            AdItemBean itemBean = (AdItemBean) item;
            itemBean.getAdNode().bindView(fl);
            return;
        }
        // Every item that is not an ad is cast to a template bean.
        WidgetTabListBean.WidgetTabItemBean itemData = (WidgetTabListBean.WidgetTabItemBean) item;
        ImageView img = holder.getView(R.id.item_main_tab_list_iv);
        View viewRoot = holder.getView(R.id.item_main_list_root);

        ViewGroup.LayoutParams rootLp = viewRoot.getLayoutParams();
        ViewGroup.LayoutParams imgLp = img.getLayoutParams();

        // Small square: the root is one itemWidth wide and the image is 95% of that on each side,
        // so 350px gives 332x332. The root height is left as the layout sets it.
        if(itemViewType == 1) {
            float width = itemWidth;
            rootLp.width = (int) width;
            imgLp.width = (int) (width * 0.95d);
            imgLp.height = (int) (width * 0.95d);
        }else if(itemViewType == 2) {
            float width = itemWidth * 2f;
            float height = itemWidth;
            rootLp.width = (int) width;
            imgLp.height = (int) (height);
            imgLp.width = (int) (width * 0.95d);
            imgLp.height = (int) (height * 0.95d);
        }else if(itemViewType == 3){
            float width = itemWidth;
            rootLp.width = (int) width;
            rootLp.height = (int) (width * 2.3d);
            imgLp.width = (int) (width * 0.95d);
            imgLp.height = (int) (width * 2.0f * 0.95d);
        }else if(itemViewType == 4){
            //   大正方形item
            float width = itemWidth * 2f;
            rootLp.width = (int) (itemWidth * 2.3d);
            rootLp.height = (int) (itemWidth * 2.3d);
            imgLp.width = (int) (width * 0.95d);
            imgLp.height = (int) (width * 0.95d);
        }
        // Layout params are written back whatever the type, so types outside 1 to 4 keep the sizes
        // the layout already had.
        viewRoot.setLayoutParams(rootLp);
        img.setLayoutParams(imgLp);
        // The corner radius is 14dp, converted to pixels for the current context.
        ImageOptions options = ImageOptions.of(new RoundedCornersTransform(AppUtils.dpToPx(getContext(), 14f)));
        AppUtils.loadImage(getContext(), itemData.getPreImg(), img, options);
        holder.setText(R.id.item_main_tab_list_tv, itemData.getTitle());
        // The listener is built per bind with this adapter and the current bean.
        viewRoot.setOnClickListener(new WidgetTabClickListener(this, itemData));

        TextView tips = holder.getView(R.id.item_list_type_free);
        // VIP users and state 1 hide the tip, state 2 shows the VIP badge, and state 0 shows the
        // free badge. Any other state makes the tip visible but keeps the text and background it
        // already had.
        if (isVip || itemData.getState() == 1){
            //隐藏Tip
            tips.setVisibility(View.GONE);
        }else if (itemData.getState() == 2){
            //显示VIP
            tips.setVisibility(View.VISIBLE);
            tips.setText(StringHelper.text(""));
            tips.setBackgroundResource(R.drawable.shape_theme_vip_bg_oval);
        }else {
            tips.setVisibility(View.VISIBLE);
            if(itemData.getState() == 0){
                //显示免费
                tips.setText(StringHelper.text(""));
                tips.setBackgroundResource(R.drawable.shape_theme_free_bg_oval);
            }
        }
    }
}
