/*
 * Binds a photo wall item in a list: it reads three image paths from the item's config, loads each
 * non-empty one into its matching ImageView, then applies the shared config binding and
 * background. Paths and views pair up in order, first path to item1, second to item2, third to
 * item3.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.PhotoWallConfig;

import org.jetbrains.annotations.NotNull;

public final class PhotoWallItemAdapter extends ItemConverter {
    @Override
    public void convert(@NotNull Context context, @NotNull BaseViewHolder helper, @NotNull BaseItemBean itemBean) {
        Preconditions.checkParameterNotNull(context, StringHelper.decode(""));
        Preconditions.checkParameterNotNull(helper, StringHelper.decode(""));
        Preconditions.checkParameterNotNull(itemBean, StringHelper.decode(""));
        // The bean is cast to PhotoWallConfig, so any other BaseItemBean subtype throws
        // ClassCastException here.
        PhotoWallConfig bean = (PhotoWallConfig) itemBean;
        ImageView item1 = helper.getView(R.id.item_widget_photowall_item1);
        ImageView item2 = helper.getView(R.id.item_widget_photowall_item2);
        ImageView item3 = helper.getView(R.id.item_widget_photowall_item3);
        // The same object is also cast to BaseConfig for the path lookups and the background.
        BaseConfig config = (BaseConfig) itemBean;
        String path1 = PhotoWallConfig.getPhotoImgItem(config, StringHelper.decode(""));
        String path2 = PhotoWallConfig.getPhotoImgItem(config, StringHelper.decode(""));
        String path3 = PhotoWallConfig.getPhotoImgItem(config, StringHelper.decode(""));
        // An empty or null path skips loading, so that ImageView is not cleared and keeps whatever
        // image it already had.
        if (!TextUtils.isEmpty(path1)) {
            // Each load gets its own new ImageOptions instance.
            AppUtils.loadImage(context, path1, item1, new ImageOptions());
        }

        if (!TextUtils.isEmpty(path2)) {
            AppUtils.loadImage(context, path2, item2, new ImageOptions());
        }

        if (!TextUtils.isEmpty(path3)) {
            AppUtils.loadImage(context, path3, item3, new ImageOptions());
        }

        // Config and background are bound after all image loads have been requested.
        this.bindConfig(context, helper, bean);
        this.bindBackground(helper, config);
    }
}
