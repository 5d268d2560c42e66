/*
 * Binds rows that pair a previous icon with a new one, each side showing its bitmap and app name
 * or else a placeholder background and fallback text. Clicks on the previous icon, its close
 * button and the new icon each go to a separate listener class, and each listener is given this
 * adapter.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.IconCustomAddInfoBean;

import java.util.List;

import app.widget.NewIconClickListener;
import app.widget.PreIconClickListener;
import app.widget.RemoveItemClickListener;
import app.widget.StringHelper;

public class IconCustomAddAdapter extends BaseMultiItemQuickAdapter {

    public int selectedIndex = 0;

    public IconCustomAddAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_icon_custom_add_list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object itemBean) {

        // Only the last row shows the trailing margin view: with three items, position 2 keeps it
        // and positions 0 and 1 hide it.
        int layoutPosition = helper.getAdapterPosition();
        boolean isLast = layoutPosition == getData().size() - 1;
        helper.setGone(R.id.item_icon_custom_margin, !isLast);

        View preView = helper.getView(R.id.item_icon_custom_add_list_pre_root);
        View preCloseView = helper.getView(R.id.item_icon_custom_add_close_iv);

        View newView = helper.getView(R.id.item_icon_custom_add_list_new_root);

        // The cast requires every item to be an IconCustomAddInfoBean.
        IconCustomAddInfoBean infoBean = (IconCustomAddInfoBean) itemBean;
        // When a bitmap is present it replaces the placeholder background; without one, the
        // add-style background is shown.
        if (infoBean.getPreImg() != null) {
            helper.setImageBitmap(R.id.item_icon_custom_add_list_pre_iv, infoBean.getPreImg());
            preView.setBackground(null);
        } else {
            preView.setBackgroundResource(R.drawable.shape_icon_custom_list_add_bg);
        }

        // An empty or null name falls back to text from StringHelper, and the same rule applies to
        // the new side below.
        helper.setText(R.id.item_icon_custom_add_list_pre_tv, TextUtils.isEmpty(infoBean.getPreAppName()) ? StringHelper.decode("") : infoBean.getPreAppName());

        if (infoBean.getCurrentImg() != null) {
            helper.setImageBitmap(R.id.item_icon_custom_add_list_new_iv, infoBean.getCurrentImg());
            newView.setBackground(null);
        } else {
            newView.setBackgroundResource(R.drawable.shape_icon_custom_list_add_bg);
        }
        helper.setText(R.id.item_icon_custom_add_list_new_tv, TextUtils.isEmpty(infoBean.getCurrentAppName()) ? StringHelper.decode("") : infoBean.getCurrentAppName());

        preView.setOnClickListener(new PreIconClickListener(this, helper));
        // The remove listener gets the position captured at bind time.
        preCloseView.setOnClickListener(new RemoveItemClickListener(this, layoutPosition));
        newView.setOnClickListener(new NewIconClickListener(this, infoBean, helper));
    }
}
