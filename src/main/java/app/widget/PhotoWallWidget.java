/*
 * Builds the remote views for a photo wall widget from its WidgetEvent config. update() first
 * applies the background alpha and background, then decodes up to two image files, passes the
 * first through rotateBitmap, sets them into the two photo slots, and finally hands the finished
 * views to the callback. The layout and background resource ids come from the overrides below.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.PhotoWallConfig;

import org.jetbrains.annotations.NotNull;

public final class PhotoWallWidget extends WidgetBase {
    @NotNull
    public final WidgetEvent widgetEvent;

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();

        // The config is fetched and checked again before each path lookup rather than reused.
        BaseConfig config = this.widgetEvent.getConfig();
        Preconditions.checkValueNotNull(config, StringHelper.decode(""));
        String img1 = PhotoWallConfig.getPhotoImgItem(config, StringHelper.decode(""));
        config = this.widgetEvent.getConfig();
        Preconditions.checkValueNotNull(config, StringHelper.decode(""));
        String img2 = PhotoWallConfig.getPhotoImgItem(config, StringHelper.decode(""));
        Bitmap wall;
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, and that result
        // goes through checkValueNotNull before rotation.
        if (!TextUtils.isEmpty(img1)) {
            wall = BitmapFactory.decodeFile(img1);
            Preconditions.checkValueNotNull(wall, StringHelper.decode(""));
            // The first photo goes through rotateBitmap with -2.0F, and the rotated bitmap is the
            // one set on the view.
            wall = PhotoWallConfig.rotateBitmap(wall, -2.0F);
            this.getViews().setImageViewBitmap(R.id.item_widget_photowall_item1, wall);
        }

        if (!TextUtils.isEmpty(img2)) {
            wall = BitmapFactory.decodeFile(img2);
            // The second photo is set exactly as decoded, without rotation.
            this.getViews().setImageViewBitmap(R.id.item_widget_photowall_item2, wall);
        }

        // onViewsReady runs even when both paths are empty, so the callback still gets views with
        // the background applied.
        this.getCallback().onViewsReady(this.getViews());
    }

    @Override
    public int getBgColor() {

        // Despite the method name, this returns a mipmap drawable id, not a color value.
        return R.mipmap.photo_wall_root_bg22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_photo_wall22;
    }

    @Override
    @NotNull
    public WidgetEvent getWidgetEvent() {
        return this.widgetEvent;
    }

    public PhotoWallWidget(@NotNull WidgetEvent widgetEvent) {
        super(widgetEvent);
        Preconditions.checkParameterNotNull(widgetEvent, StringHelper.decode(""));
        this.widgetEvent = widgetEvent;
    }
}
