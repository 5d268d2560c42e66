/*
 * Binds a quick-start card. It shows a bundled icon resource when the package has one and loads
 * the icon image from its path when it does not; the shared style is then applied.
 */
package app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig;

// Quick-start card: the app's bundled icon, else its icon image.
public final class QuickStartConverter extends ItemConverter {
    @Override
    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        // Throws ClassCastException if the bound item is not a QuickStartConfig.
        QuickStartConfig config = (QuickStartConfig) item;
        ImageView icon = holder.getView(R.id.item_widget_bg_gallery);
        int res = QuickStartConfig.getIconResId(config.getPackageName());
        // A result of -1 means the package has no bundled icon, so the image is loaded from the
        // config's icon path.
        if (res == -1) {
            AppUtils.loadImage(context, BaseConfig.Companion.getIconPath(config), icon);
        } else {
            icon.setImageResource(res);
        }
        // The style is bound after the icon, whichever branch set it.
        bindStyle(holder, config);
    }
}
