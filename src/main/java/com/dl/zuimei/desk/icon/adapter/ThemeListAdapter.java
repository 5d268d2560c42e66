/*
 * Binds a grid of two columns of themes, mixed with native ad rows. Theme rows get a rounded cover
 * and a circular author avatar, plus a popularity figure, the author and the title. They also get
 * a click handler and a price badge chosen from the VIP flag and the item's state. Ad rows hand
 * their container to the item's ad node. Column width and the VIP flag are both fixed when the
 * adapter is constructed.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.annotation.SuppressLint;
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
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean;

import java.util.List;

import app.widget.AppContext;
import app.widget.AppUtils;
import app.widget.CircleCrop;
import app.widget.ImageOptions;
import app.widget.LogSwitch;
import app.widget.NumberUtils;
import app.widget.RoundedCorners;
import app.widget.StringHelper;
import app.widget.ThemeItemClick;

public class ThemeListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * Set from LogSwitch.isEnabled in the constructor; when true, every theme's badge is hidden.
     */
    public boolean isVip = false;

    public final float itemWidth;

    public ThemeListAdapter(List<BaseItemBean> data) {
        super(data);
        addItemType(1 , R.layout.item_theme_tab_list);
        // convert fills ad rows only under the literal type 1001, so AdItemBean.AD_ITEM_TYPE must
        // equal 1001 for ads to be attached.
        addItemType(AdItemBean.AD_ITEM_TYPE, R.layout.item_native_ad);

        float margins = 0;
        // With no margin each column is exactly half the screen; e.g. 1080 px gives 540 px wide
        // and (int)(540 × 1.65) = 891 px tall covers.
        itemWidth = ( AppUtils.getScreenWidth(AppContext.Holder.INSTANCE.context) - margins) / 2;
        isVip= LogSwitch.isEnabled();
    }

    /**
     * String.format is called without a Locale, so the popularity figure uses the device's default
     * locale, decimal separator included.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder holder, BaseItemBean data) {
        int type = data.getItemType();
        switch (type) {
            case 1: {
                MainIconTabListBean.MainIconTabItemBean item = (MainIconTabListBean.MainIconTabItemBean) data;

                ImageView imageView = holder.getView(R.id.item_main_tab_list_iv);
                ImageView avatarView = holder.getView(R.id.item_main_tab_list_hot_head);

                View view = holder.getView(R.id.item_main_list_root);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = (int) itemWidth;
                view.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
                imageLayoutParams.width = (int) itemWidth;
                imageLayoutParams.height = (int) (itemWidth * 1.65f);
                imageView.setLayoutParams(imageLayoutParams);

                ImageOptions iconOptions = ImageOptions.of(new RoundedCorners(AppUtils.dpToPx(this.getContext(),14)));
                AppUtils.loadImage(this.getContext(), item.getImg(),imageView,iconOptions);

                ImageOptions headOptions = ImageOptions.of(new CircleCrop());
                AppUtils.loadImage(this.getContext(), item.getHead(),avatarView,headOptions);
                // 热度
                String hotNumberStr = String.format(StringHelper.decode(""), ((double) NumberUtils.parse(item.getCategoryTwoId())) / 10000);
                holder.setText(R.id.item_main_tab_list_hot_number, hotNumberStr + StringHelper.decode(""));
                // 设置作者
                holder.setText(R.id.item_main_tab_list_author, item.getAuthor());
                // 设置名字
                holder.setText(R.id.item_main_tab_list_tv, item.getTitle());
                holder.getView(R.id.item_main_list_root).setOnClickListener(new ThemeItemClick(ThemeListAdapter.this,item));

                // 设置内购类型
                TextView typeView = holder.getView(R.id.item_list_type_free);

                // 主题开vip，全部变为免费
                if(isVip || item.getState() == 1){
                    typeView.setVisibility(View.GONE);
                }else if(item.getState() == 2){
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText(StringHelper.decode(""));
                    typeView.setBackgroundResource(R.drawable.shape_theme_vip_bg);
                }else {
                    typeView.setVisibility(View.VISIBLE);
                    switch (item.getState()){
                        case 0:{
                            typeView.setText(StringHelper.decode(""));
                            typeView.setBackgroundResource(R.drawable.shape_theme_free_bg);
                            break;
                        }
                    }
                }
                break;
            }
            // The ad node is attached on every bind, including when a recycled holder is reused
            // for another ad.
            case 1001: {
                FrameLayout adContainer = holder.getView(R.id.item_native_ad_container);
                AdItemBean adItem = (AdItemBean) data;
                adItem.getAdNode().attachTo(adContainer);
                break;
            }
            // Item types other than 1 and 1001 are left unbound.
            default:
                break;
        }

    }

}
