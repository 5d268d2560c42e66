/*
 * Sends one fixed analytics event whose name comes from a decoded constant.
 */
package app.widget.core;

import app.widget.Analytics;

public final class VipStats {
    public static void report() {
        Analytics.onEvent(StringDecoder.decode(""));
    }
}
