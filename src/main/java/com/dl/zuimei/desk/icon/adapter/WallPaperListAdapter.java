/*
 * Binds a grid of two columns of wallpapers, mixed with native ad rows. Wallpaper rows are sized
 * from a column width fixed at construction, and each one loads a rounded cover. Each row also
 * shows a popularity figure and its title, and sends taps to a WallPaperItemClick. Ad rows attach
 * the item's ad node to their container. contextOf lets code holding only the adapter reach its
 * context.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.AdItemBean;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean;

import java.util.List;

import app.widget.AppContext;
import app.widget.AppUtils;
import app.widget.ImageOptions;
import app.widget.NumberUtils;
import app.widget.RoundedCorners;
import app.widget.StringHelper;
import app.widget.WallPaperItemClick;

public class WallPaperListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public final float itemWidth;

    public WallPaperListAdapter(List<BaseItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_wall_tab_list);
        // convert binds ads only under the literal 1001, so AD_ITEM_TYPE must equal 1001 for ad
        // rows to be filled.
        addItemType(AdItemBean.AD_ITEM_TYPE, R.layout.item_native_ad);

        float margins = 15;
        // Removes 15 px and halves the rest; e.g. 1080 px gives 532.5, which is applied as 532 px
        // wide, while the height uses the float value: (int)(532.5 × 1.65) = 878 px.
        itemWidth = ( AppUtils.getScreenWidth(AppContext.Holder.INSTANCE.context) - margins) / 2;

    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean bean) {
        int type = bean.getItemType();

        // Types other than 1 and 1001 fall through and bind nothing.
        switch (type){
            case 1:{
                // Type 1 rows must be StaticWallListDetailBean, or this cast throws.
                StaticWallListBean.StaticWallListDetailBean item = (StaticWallListBean.StaticWallListDetailBean)bean;
                ImageView imageView = holder.getView(R.id.item_main_tab_list_iv);
                View view = holder.getView(R.id.item_main_list_root);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = (int) itemWidth;
                view.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
                imageLayoutParams.width = (int) itemWidth;
                imageLayoutParams.height= (int) (itemWidth  * 1.65f);
                imageView.setLayoutParams(imageLayoutParams);

                // The corner radius is 14 dp in pixels for the current density.
                ImageOptions options = ImageOptions.of(new RoundedCorners(AppUtils.dpToPx(this.getContext(),14)));
                AppUtils.loadImage(this.getContext(), item.getImg(),imageView,options);

                // 设置热度
                String hotNumberStr = String.format(StringHelper.decode(""),((double) NumberUtils.parse(item.getImg()))/10000);
                holder.setText(R.id.item_main_tab_list_hot_number, hotNumberStr + StringHelper.decode(""));

                holder.setText(R.id.item_main_tab_list_tv, item.getTitle());
                holder.getView(R.id.item_main_list_root).setOnClickListener(new WallPaperItemClick(WallPaperListAdapter.this,item));
                break;
            }
            case 1001:{
                FrameLayout adContainer = holder.getView(R.id.item_native_ad_container);
                AdItemBean adItem = (AdItemBean) bean;
                // The ad node is attached on every bind, including when a holder is recycled.
                adItem.getAdNode().attachTo(adContainer);
                break;
            }
        }
    }

    // 返回适配器的上下文
    public static Context contextOf(WallPaperListAdapter adapter) {
        return adapter.getContext();
    }

}
