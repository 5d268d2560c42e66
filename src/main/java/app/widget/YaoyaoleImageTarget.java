/*
 * Glide target for the YaoYaoLe widget's head photo. A loaded bitmap is set into the widget's
 * remote views. On both success and failure the same views go to the widget's callback, so the
 * widget is still passed on when the photo cannot load.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.zuimei.desk.R;

// Puts the loaded head photo into the YaoYaoLe home widget and hands its views on.
public final class YaoyaoleImageTarget extends CustomTarget<Bitmap> {
    /**
     * The widget whose views and callback this target uses for its whole life.
     */
    private final YaoyaoleWidget widget;

    public YaoyaoleImageTarget(YaoyaoleWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        widget.getViews().setImageViewBitmap(R.id.item_widget_yaoyaole_head_iv, resource);
        widget.getCallback().onViewsReady(widget.getViews());
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        widget.getCallback().onViewsReady(widget.getViews());
    }

    /**
     * No bitmap is held here, so clearing has nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
