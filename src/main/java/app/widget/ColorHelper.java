package app.widget;

import app.common.util.BgColorRes;

// Background colour type of a widget config to its drawable, as the editor shows it.
public final class ColorHelper {

    public static int toColor(int colorType) {
        return BgColorRes.getInstance().resOf(colorType);
    }
}
