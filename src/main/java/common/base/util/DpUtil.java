/*
 * Converts dp to pixels by passing the call on to AppUtils.dpToPx.
 */
package common.base.util;

import android.content.Context;

import app.widget.AppUtils;

public final class DpUtil {
    public static int dp2px(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
