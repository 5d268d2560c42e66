/*
 * Shows the local apps a user can pick from, in a grid whose column count the caller passes in.
 * The constructor fixes a cell width and an icon size from the screen width. Each convert call
 * sizes the cell root, icon and label to those values, shows the item's bitmap if present or else
 * loads its image reference, and sets the name. It also attaches a LocalAppItemClick that carries
 * this adapter and the item.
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

import app.widget.AppContext;
import app.widget.AppUtils;
import app.widget.LocalAppItemClick;

public class SelectLocalAppListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * Kept for code outside this class; nothing here calls it.
     */
    public LocalAppClickListener listener;

    public interface LocalAppClickListener {
        void onLocalAppClick(IconDetailItemBean.IconImgDetailBean bean);
    }

    public final float itemWidth;
    public final float imageSize;

    /**
     * column divides the usable width, so it must be at least 1; every bean bound later must be an
     * IconImgDetailBean, since convert casts to that type.
     */
    public SelectLocalAppListAdapter(List<BaseItemBean> data,int column) {
        super(data);
        addItemType(1, R.layout.item_select_local_app_list);

        // The margin is 16 dp times 3 in pixels; e.g. at density 3 that is 144 px, so a 1080 px
        // screen with 4 columns gives (1080 - 144) / 4 = 234 px per cell.
        int margins = AppUtils.dpToPx(AppContext.Holder.INSTANCE.context,(float) 16 * 3);
        itemWidth = (AppUtils.getScreenWidth(AppContext.Holder.INSTANCE.context) - margins) / column;
        // The icon takes 80% of the cell; e.g. 234 × 0.8 = 187.2, applied as 187 px square.
        imageSize = itemWidth * 0.8f;

    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean bean) {
        IconDetailItemBean.IconImgDetailBean item = (IconDetailItemBean.IconImgDetailBean)bean;

        View view = holder.getView(R.id.item_icon_select_set_list_root);
        TextView textView = holder.getView(R.id.item_icon_select_set_list_tv);
        ImageView imageView = holder.getView(R.id.item_icon_select_set_list_iv);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imgLayoutParams = imageView.getLayoutParams();
        imgLayoutParams.width = (int) imageSize;
        imgLayoutParams.height = (int) imageSize;

        ViewGroup.LayoutParams textLayoutParams = textView.getLayoutParams();
        // The label is given the icon's width, not the cell's, so long names wrap or clip within
        // the icon's span.
        textLayoutParams.width = (int) imageSize;

        textView.setLayoutParams(textLayoutParams);
        imageView.setLayoutParams(imgLayoutParams);
        // A bitmap already on the item takes priority; the image reference is loaded only when
        // that bitmap is null.
        if(item.getResource()!=null){
            imageView.setImageBitmap(item.getResource());
        }else {
            AppUtils.loadImage(this.getContext(), item.getImg(),imageView );
        }

        textView.setText(item.getName());
        // 预览
        holder.getView(R.id.item_icon_select_set_list_root).setOnClickListener(new LocalAppItemClick(SelectLocalAppListAdapter.this,item));
    }


}
