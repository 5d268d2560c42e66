/*
 * Builds text in a caller's StringBuilder and wraps a few Android calls. The append forms add a
 * value, an optional quote char and the next piece. The finish forms also add a closing char and
 * return the whole text, and many names just delegate to one of these. The context helpers pass a
 * holder's Context or Application, with a name, to Preconditions.checkNotNull and return it.
 */
package app.widget;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

// String building in the manner of Kotlin string templates and toString(), plus context and event-data helpers.
public final class StringUtils {
    public static String decode(String s) {
        return s;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    /**
     * Example: builder "a=" with value 5 and next ", b=" becomes "a=5, b=".
     */
    public static void append(StringBuilder sb, Object value, String next) {
        sb.append(value).append(next);
    }

    /**
     * The quote closes a quoted value before the next label: "name='" with x, '\'' and ", id="
     * gives "name='x', id=".
     */
    public static void append(StringBuilder sb, Object value, char quote, String next) {
        sb.append(value).append(quote).append(next);
    }

    public static void appendQuoted(StringBuilder sb, Object value, char quote, String next) {
        append(sb, value, quote, next);
    }

    public static void appendField(StringBuilder sb, Object value, char quote, String next) {
        append(sb, value, quote, next);
    }

    public static void appendField(StringBuilder sb, Object value, String separator, String next) {
        sb.append(value).append(separator).append(next);
    }

    public static void appendText(StringBuilder sb, String value, String next) {
        append(sb, value, next);
    }

    public static void appendWith(StringBuilder sb, Object value, String next) {
        append(sb, value, next);
    }

    /**
     * Example: "Point(x=" with 3 and ')' returns "Point(x=3)", and the builder holds that text
     * too.
     */
    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    /**
     * "User(name='" with "Ann", '\'' and ')' returns "User(name='Ann')".
     */
    public static String finish(StringBuilder sb, Object value, char quote, char end) {
        return sb.append(value).append(quote).append(end).toString();
    }

    public static String finishQuoted(StringBuilder sb, Object value, char quote, char end) {
        return finish(sb, value, quote, end);
    }

    public static String appendLastField(StringBuilder sb, Object value, char quote, char end) {
        return finish(sb, value, quote, end);
    }

    public static String wrap(StringBuilder sb, Object value, char quote, char end) {
        return finish(sb, value, quote, end);
    }

    public static String wrap(StringBuilder sb, Object value, char end) {
        return finish(sb, value, end);
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder builderOf(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder builderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * last goes into the builder before the prefix is added, so the builder ends with last but
     * never holds the prefix.
     */
    public static String concat(String prefix, StringBuilder builder, Object last) {
        return prefix + builder.append(last);
    }

    public static Context getContext(String name, AppContext2 holder) {
        return checkNotNull(name, holder.getContext());
    }

    public static Context resolveContext(String name, AppContext2 holder) {
        return getContext(name, holder);
    }

    /**
     * Reads the application field directly instead of going through getContext.
     */
    public static Application requireApplication(String name, AppContext2 holder) {
        Preconditions.checkNotNull(holder.application, name);
        return holder.application;
    }

    public static Context checkNotNull(String name, Context context) {
        Preconditions.checkNotNull(context, name);
        return context;
    }

    // type 1: an activity, else a broadcast.
    public static PendingIntent createPendingIntent(int minSdk, int type, int requestCode, Application app, Intent intent, int flags) {
        // On API 23 and up FLAG_IMMUTABLE is ORed into the caller's flags, so holders of the
        // PendingIntent cannot change its intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= PendingIntent.FLAG_IMMUTABLE;
        // Only type 1 gives an activity intent; 0, 2 or any other value gives a broadcast.
        return type == 1 ? PendingIntent.getActivity(app, requestCode, intent, flags)
                : PendingIntent.getBroadcast(app, requestCode, intent, flags);
    }

    // Mediation event data: the event code and the result class under their keys.
    public static void fillEventData(int code, SparseArray<Object> data, int codeKey, int classKey, Object resultClass) {
        // If codeKey equals classKey, the second put overwrites the code with resultClass.
        data.put(codeKey, code);
        data.put(classKey, resultClass);
    }

    public static void putState(int code, SparseArray<Object> data, int codeKey, int classKey, Object resultClass) {
        fillEventData(code, data, codeKey, classKey, resultClass);
    }
}
