/*
 * Formats the current time as a string. getCurrentDate builds a new SimpleDateFormat on each call,
 * while getCurrentDateSafe reuses one instance per thread from threadLocalFormat.
 */
package app.widget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final SimpleDateFormat dateFormat;

    public static final SimpleDateFormat secondFormat;

    /**
     * SimpleDateFormat holds mutable state while formatting, so each thread lazily gets its own
     * instance on its first get().
     */
    public static final ThreadLocal<SimpleDateFormat> threadLocalFormat = 
            new ThreadLocal<SimpleDateFormat>() {
        @Override 
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(StringHelper.decode(""));
        }
    };

    static {
        dateFormat = new SimpleDateFormat(StringHelper.decode(""));
        new SimpleDateFormat(StringHelper.decode(""));
        secondFormat = new SimpleDateFormat(StringHelper.decode(""));
    }

    public static String getCurrentDate() {
        Date date = new Date(System.currentTimeMillis());

        return new SimpleDateFormat(StringHelper.decode("")).format(date);
    }

    public static String getCurrentDateSafe() {
        Date date = new Date();
        
        return threadLocalFormat.get().format(date);
    }
}
