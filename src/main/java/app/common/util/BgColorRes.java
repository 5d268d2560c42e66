/*
 * Maps a colour type to the drawable named widget_color_<type>, found by name through the app
 * context's resources; for example, type 1003 looks up widget_color_1003.
 */
package app.common.util;

import android.content.Context;

import com.dl.zuimei.desk.R;

// Widget background colour type (1000..1016) to its drawable widget_color_<type>.
public final class BgColorRes {
    private static final BgColorRes INSTANCE = new BgColorRes();

    public static BgColorRes getInstance() {
        return INSTANCE;
    }

    public int resOf(int colorType) {
        Context context = AppContext.Holder.instance.getContext();
        int id = context.getResources().getIdentifier("widget_color_" + colorType, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so unknown types fall back to
        // widget_color_1016.
        return id != 0 ? id : R.drawable.widget_color_1016;
    }
}
