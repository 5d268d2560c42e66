/*
 * Glide listener for the bear-voice widget's photo. On success it puts the bitmap into the
 * widget's RemoteViews. In either case it hands those views to the widget's callback, so the
 * widget is still drawn when the photo fails. Returning false lets Glide carry on with its usual
 * target handling.
 */
package app.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dl.zuimei.desk.R;

// Puts the loaded photo into the bear-voice home widget and hands its views on.
public final class BearVoiceImageListener implements RequestListener<Bitmap> {
    private final BearVoiceWidget2 widget;

    public BearVoiceImageListener(BearVoiceWidget2 widget) {
        this.widget = widget;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // On failure the views go out without the photo, keeping whatever image they already had.
        widget.getCallback().onViewsReady(widget.getViews());
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        widget.getViews().setImageViewBitmap(R.id.item_widget_bear_voice_img, resource);
        widget.getCallback().onViewsReady(widget.getViews());
        return false;
    }
}
