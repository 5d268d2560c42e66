/*
 * convert passes through bindItem to bindCommon, which loads the gallery image. bindStyle, also
 * reached by bindBackground and applyConfig, sets which background view shows and its alpha.
 * Several public methods are aliases of these two. Each view is fetched with getViewOrNull and
 * skipped when absent, so layouts lacking a view still bind.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import app.common.util.BgColorRes;

// Draws one saved widget design as a "my widgets" card. The subclasses fill in each type's own views;
// the base applies the saved background (colour or gallery image) and alpha.
public abstract class ItemConverter {

    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        bindItem(context, holder, item);
    }

    public void bindItem(Context context, BaseViewHolder holder, BaseItemBean item) {
        // The cast throws ClassCastException for an item that is not a BaseConfig.
        bindCommon(context, holder, (BaseConfig) item);
    }

    // Saved background colour and alpha.
    public void bindStyle(BaseViewHolder holder, BaseConfig config) {
        ImageView bg = holder.getViewOrNull(R.id.item_widget_bg_gallery);
        ImageView img = holder.getViewOrNull(R.id.item_widget_bg_gallery_img);
        // A non-empty gallery path makes the image view visible and hides the colour view;
        // otherwise the reverse, so when both exist only one shows.
        boolean gallery = !TextUtils.isEmpty(BaseConfig.ConfigStore.getBgImgGallery(config));
        // Divides the saved value by 100: 80 gives 0.8f.
        float alpha = BaseConfig.ConfigStore.getAlpha(config) / 100f;
        if (bg != null) {
            bg.setAlpha(alpha);
            bg.setVisibility(gallery ? View.GONE : View.VISIBLE);
            // With no saved colour the view keeps the background it already has; the colour type,
            // not the colour string, picks the resource.
            if (!TextUtils.isEmpty(BaseConfig.ConfigStore.getBgImgColor(config))) {
                bg.setBackgroundResource(BgColorRes.getInstance().resOf(BaseConfig.ConfigStore.getBgImgColorType(config)));
            }
        }
        if (img != null) {
            img.setAlpha(alpha);
            img.setVisibility(gallery ? View.VISIBLE : View.GONE);
        }
    }

    // Saved gallery background image.
    public void bindCommon(Context context, BaseViewHolder holder, BaseConfig config) {
        String path = BaseConfig.ConfigStore.getBgImgGallery(config);
        ImageView img = holder.getViewOrNull(R.id.item_widget_bg_gallery_img);
        // Nothing loads for an empty path or a missing view.
        if (img != null && !TextUtils.isEmpty(path)) AppUtils.loadImage(context, path, img);
    }

    public void bindBackground(BaseViewHolder holder, BaseConfig config) {
        bindStyle(holder, config);
    }

    public void applyConfig(BaseViewHolder holder, BaseConfig config) {
        bindStyle(holder, config);
    }

    public void bindClick(Context context, BaseViewHolder holder, BaseConfig config) {
        bindCommon(context, holder, config);
    }

    public void bindConfig(Context context, BaseViewHolder holder, BaseConfig config) {
        bindCommon(context, holder, config);
    }

    public void applyConfigActions(Context context, BaseViewHolder holder, BaseConfig config) {
        bindCommon(context, holder, config);
    }

    // Saved text colour on the given text views.
    protected void bindTextColor(BaseViewHolder holder, BaseConfig config, int... ids) {
        String color = BaseConfig.ConfigStore.getTextColor(config);
        // An empty colour leaves the text views as they are; an unparsable one makes
        // Color.parseColor throw IllegalArgumentException.
        if (TextUtils.isEmpty(color)) return;
        for (int id : ids) {
            TextView tv = holder.getViewOrNull(id);
            if (tv != null) tv.setTextColor(Color.parseColor(color));
        }
    }

    protected static int battery(Context context) {
        BatteryManager manager = context.getSystemService(BatteryManager.class);
        // Reports 0 when there is no BatteryManager, else the charge level read from
        // BATTERY_PROPERTY_CAPACITY.
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
