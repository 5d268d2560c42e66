package app.widget;

import android.content.Context;

// Image loading entry as JsonUtils.loadImage calls it (short names): c(context) then c() gives a GIF request.
public final class vd {
    final Context context;

    vd(Context context) {
        this.context = context;
    }

    public static vd c(Context context) {
        return new vd(context);
    }

    public be c() {
        return new be(context);
    }
}
