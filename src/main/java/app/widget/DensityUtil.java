/*
 * Converts between dp and px using the display density, reads the app's label, and holds a shared
 * yyyy-MM-dd formatter with US locale.
 */
package app.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * dp / px conversion, the app's name, and the day format of the ad counters.
 */
public final class DensityUtil {
    public static final DensityUtil INSTANCE = new DensityUtil();
    public static final DensityUtil instance = INSTANCE;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest for positive values. For example, 10 dp
        // at density 1.5 gives 15.5, which becomes 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        // For example, 25 px at density 1.5 gives 16.67 + 0.5, which becomes 17.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int px2dp(Context context, int px) {
        return pxToDp(context, px);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns a null label into "null" instead of throwing.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
