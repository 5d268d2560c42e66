/*
 * Fills the home-screen quick-start widget's RemoteViews. It sets the background alpha, sets a
 * bundled icon or a decoded image file, and attaches a tap that launches the configured package;
 * the finished views then go to the callback.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig;

// Home renderer of the quick-start widget: the app's icon, a tap opens the app.
public final class QuickStartHomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public QuickStartHomeWidget(WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override
    public void update() {
        // The alpha is applied first so it is already in the views before the callback receives
        // them.
        applyBgAlpha();
        QuickStartConfig config = (QuickStartConfig) event.getConfig();
        int iconRes = QuickStartConfig.getIconResId(config.getPackageName());
        // -1 means the package has no bundled icon, so the image is decoded from the stored photo
        // path.
        if (iconRes != -1) {
            getViews().setImageViewResource(R.id.item_widget_bg_gallery, iconRes);
        } else {
            // decodeFile returns null when the file is missing or unreadable, which leaves the
            // image view with no bitmap.
            getViews().setImageViewBitmap(R.id.item_widget_bg_gallery, BitmapFactory.decodeFile(BaseConfig.ConfigStore.getPhotoImg(config)));
        }
        // The result is null when the package is not installed or has no launcher activity; in
        // that case no tap action is set.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(config.getPackageName());
        if (launch != null) {
            // Using the widget id as the request code keeps each widget's PendingIntent separate,
            // so FLAG_UPDATE_CURRENT does not replace another widget's launch target.
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            getViews().setOnClickPendingIntent(R.id.item_widget_list_root, PendingIntent.getActivity(context, event.getWidgetId(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // The callback runs even when no tap action was attached.
        getCallback().onViewsReady(getViews());
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_quick_start;
    }
}
