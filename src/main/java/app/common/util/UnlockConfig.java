/*
 * Unlock limit, read from LogSwitch's maximum unlock count on each call.
 */
package app.common.util;

import app.widget.LogSwitch;

public final class UnlockConfig {
    public static int getUnlockLimit() {
        return LogSwitch.getMaxUnlockCount();
    }
}
