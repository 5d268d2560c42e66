/*
 * Tracks an event with its value, and passes the event name again as the third argument.
 */
package app.widget;

public final class Stats {
    public static void report(String event, String value) {
        Analytics.track(event, value, event);
    }
}
