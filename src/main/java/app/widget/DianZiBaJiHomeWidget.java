/*
 * Renders the DianZiBaJi home-screen widget. update() applies the background alpha and background
 * first. It then loads the saved photo with Glide, crops it round into the centre image, and
 * reports the views through getCallback().onViewsReady. That happens once in every path: with no
 * photo, after the bitmap arrives, or after a failed load.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// Home renderer of the DianZiBaJi widget: the saved photo, cropped round.
public final class DianZiBaJiHomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public DianZiBaJiHomeWidget(WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        String photo = BaseConfig.ConfigStore.getPhotoImg(event.getConfig());
        // With no photo saved, the views are reported straight away without an image.
        if (TextUtils.isEmpty(photo)) {
            getCallback().onViewsReady(getViews());
            return;
        }
        // The load is asynchronous, so onViewsReady fires later from the Glide callback rather
        // than before update() returns.
        Glide.with(context).asBitmap().load(photo).circleCrop().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                getViews().setImageViewBitmap(R.id.item_widget_list_dianzibaji_center, resource);
                getCallback().onViewsReady(getViews());
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load still reports the views, so the widget shows its background
                // without a photo.
                getCallback().onViewsReady(getViews());
            }

            // Nothing to release, because the bitmap has already been copied into the remote
            // views.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public int getBgColor() {
        // Returns a drawable resource id, not a colour value, used as the widget's root
        // background.
        return R.drawable.shape_widget_dianzibaji_root_bg;
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_dianzibaji;
    }
}
