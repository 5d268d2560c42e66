/*
 * Returns the application context held by AppContext.Holder, and appends two strings to a builder.
 */
package app.widget;

import android.content.Context;

public final class CommonUtils {
    /**
     * The name and holder arguments have no effect on the result.
     */
    public static Context contextOf(String name, Object holder) {
        return AppContext.Holder.instance.getContext();
    }

    public static void appendPair(StringBuilder sb, String value, String next) {
        sb.append(value).append(next);
    }
}
