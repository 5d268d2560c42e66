/*
 * Glide bitmap target bound to one QuickStartWidget. Each bitmap it receives is set on the image
 * view found in the widget's main view.
 */
package app.widget.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.widget.view.QuickStartWidget;

// Puts the loaded app icon into the quick-start preview.
public final class QuickStartTarget extends CustomTarget<Bitmap> {
    private final QuickStartWidget widget;

    public QuickStartTarget(QuickStartWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The view is looked up at each delivery, so the main view must already be inflated and
        // contain this id.
        ImageView icon = widget.mainView.findViewById(R.id.item_widget_bg_gallery);
        icon.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
