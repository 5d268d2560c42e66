/*
 * Binds a photo-wall item into a list row. It reads two image URLs from the item's config and
 * loads each into its ImageView only when the URL is non-empty. It then applies the shared item
 * binding and style from ItemConverter. The data argument must be both a PhotoWallConfig and a
 * BaseConfig, since it is cast to each.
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

public final class PhotoWallConverter extends ItemConverter {
    public void convert(@NotNull Context context, @NotNull BaseViewHolder helper, @NotNull BaseItemBean data) {
        Preconditions.checkNotNull(context, StringHelper.decode(""));
        Preconditions.checkNotNull(helper, StringHelper.decode(""));
        Preconditions.checkNotNull(data, StringHelper.decode(""));
        PhotoWallConfig photoWallData = (PhotoWallConfig) data;
        ImageView imageView1 = helper.getView(R.id.item_widget_photowall_item1);
        ImageView imageView2 = helper.getView(R.id.item_widget_photowall_item2);
        BaseConfig baseConfig = (BaseConfig) data;
        String url1 = PhotoWallConfig.getPhotoImgItem(baseConfig, StringHelper.decode(""));
        String url2 = PhotoWallConfig.getPhotoImgItem(baseConfig, StringHelper.decode(""));

        // TextUtils.isEmpty is true for null or "", so a missing URL is not loaded here.
        if (!TextUtils.isEmpty(url1)) {
            AppUtils.loadImage(context, url1, imageView1, new ImageOptions());
        }

        if (!TextUtils.isEmpty(url2)) {
            AppUtils.loadImage(context, url2, imageView2, new ImageOptions());
        }

        // The item binding and style run after both image loads have been requested.
        this.bindItem(context, helper, photoWallData);
        this.bindStyle(helper, baseConfig);
    }
}
