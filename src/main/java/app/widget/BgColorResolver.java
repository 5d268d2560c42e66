/*
 * Maps a colour type to its background resource id by asking BgColorRes; it holds no state of its
 * own.
 */
package app.widget;

import app.common.util.BgColorRes;

// Another name of BgColorRes.
public final class BgColorResolver {
    public static final BgColorResolver instance = new BgColorResolver();

    public int getResId(int colorType) {
        return BgColorRes.getInstance().resOf(colorType);
    }
}
