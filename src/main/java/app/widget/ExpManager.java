/*
 * Single shared holder of an event group name, show and auto-close event names read through
 * StringDecoder, and a delayClose flag that isDelayClose reports.
 */
package app.widget;

public class ExpManager {
    public static final ExpManager INSTANCE = new ExpManager();
    public static String eventGroup = StringDecoder.decode("");
    public static String showEvent = StringDecoder.decode("");
    public static String autoCloseEvent = StringDecoder.decode("");
    public boolean delayClose;

    public boolean isDelayClose() {
        return delayClose;
    }
}
