/*
 * Binds a YaoYaoLe widget item into a list view holder. It casts the item, loads the item's image
 * URL into the head ImageView with default ImageOptions, then applies the style and click bindings
 * of the ItemConverter base.
 */
package app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.YaoYaoLeConfig;

import org.jetbrains.annotations.NotNull;

public final class YaoYaoLeViewConverter extends ItemConverter {

    @Override
    public void convert(@NotNull Context context, @NotNull BaseViewHolder helper, @NotNull BaseItemBean item) {
        Preconditions.checkParameterIsNotNull(context, StringHelper.decode(""));
        Preconditions.checkParameterIsNotNull(helper, StringHelper.decode(""));
        Preconditions.checkParameterIsNotNull(item, StringHelper.decode(""));
        // The cast throws ClassCastException for any other item type, so only YaoYaoLeConfig items
        // may reach this converter.
        YaoYaoLeConfig itemBean = (YaoYaoLeConfig) item;
        ImageOptions options = new ImageOptions();
        Preconditions.checkExpressionValueIsNotNull(options, StringHelper.decode(""));
        // The URL is derived from the config by BaseConfig's companion and logged before loading.
        String imageUrl = BaseConfig.Companion.getImageUrl(itemBean);
        Logger3.debug(StringHelper.decode("") + imageUrl);
        ImageView headImageView = helper.getView(R.id.item_widget_yaoyaole_head_iv);
        AppUtils.loadImage(context, imageUrl, headImageView, options);
        bindStyle(helper, itemBean);
        bindClick(context, helper, itemBean);
    }
}
