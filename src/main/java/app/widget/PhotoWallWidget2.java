/*
 * Renders a three-photo wall widget into its views from image paths stored in the widget's config.
 * update applies the background alpha and background, then reads three paths. It decodes each
 * non-empty path from disk, sets the image in its slot and tilts the outer two in opposite
 * directions. Finally it hands the views to the callback. An empty path leaves its slot unchanged.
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

public final class PhotoWallWidget2 extends WidgetBase {
    @NotNull
    public final WidgetEvent event;

    @Override
    public int getBgColor() {
        return R.mipmap.photo_wall_root_bg22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_photo_wall42;
    }

    public PhotoWallWidget2(@NotNull WidgetEvent event) {
        super(event);
        NullChecks.requireParameter(event, StringHelper.decode(""));
        // The event is kept in this field as well as passed to the superclass, and getWidgetEvent
        // returns this field.
        this.event = event;
    }

    @Override
    @NotNull
    public WidgetEvent getWidgetEvent() {
        return this.event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        BaseConfig config = getWidgetEvent().getConfig();
        NullChecks.requireValue(config, StringHelper.decode(""));
        // Each path is read through a fresh config lookup, and each config is null-checked first.
        String path1 = PhotoWallConfig.getPhotoImgItem(config, StringHelper.decode(""));
        BaseConfig config2 = getWidgetEvent().getConfig();
        NullChecks.requireValue(config2, StringHelper.decode(""));
        String path2 = PhotoWallConfig.getPhotoImgItem(config2, StringHelper.decode(""));
        BaseConfig config3 = getWidgetEvent().getConfig();
        NullChecks.requireValue(config3, StringHelper.decode(""));
        String path3 = PhotoWallConfig.getPhotoImgItem(config3, StringHelper.decode(""));
        if (!TextUtils.isEmpty(path1)) {
            // The first and third bitmaps are null-checked and then rotated by 2.0f and -2.0f. The
            // middle bitmap goes to its view straight from decodeFile.
            Bitmap bitmap1 = BitmapFactory.decodeFile(path1);
            NullChecks.requireValue(bitmap1, StringHelper.decode(""));
            getViews().setImageViewBitmap(R.id.item_widget_photowall_item1, PhotoWallConfig.rotateBitmap(bitmap1, 2.0f));
        }
        if (!TextUtils.isEmpty(path2)) {
            getViews().setImageViewBitmap(R.id.item_widget_photowall_item2, BitmapFactory.decodeFile(path2));
        }
        if (!TextUtils.isEmpty(path3)) {
            Bitmap bitmap3 = BitmapFactory.decodeFile(path3);
            NullChecks.requireValue(bitmap3, StringHelper.decode(""));
            getViews().setImageViewBitmap(R.id.item_widget_photowall_item3, PhotoWallConfig.rotateBitmap(bitmap3, -2.0f));
        }
        // Runs even when all three paths are empty, so the background changes still reach the
        // callback.
        getCallback().onViewsReady(getViews());
    }
}
