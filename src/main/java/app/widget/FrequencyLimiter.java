/*
 * Caps a stored counter and records events: recordEvent caps the counter at LogSwitch.getValue(),
 * stores it plus one, and sets a flag whose key ends with the event name.
 */
package app.widget;

import org.jetbrains.annotations.NotNull;

public final class FrequencyLimiter {

    // Clamps the stored count to the given maximum and returns the resulting value
    public static final int limitCount(int count) {
        int stored = AppUtils.getInt(StringHelper.decode(""), 0);
        // With stored 7 and a limit of 5, 5 is written back and returned; with stored 3, 3 is
        // returned unchanged.
        if (stored > count) {
            AppUtils.putInt(StringHelper.decode(""), count);
        } else {
            count = stored;
        }
        return count;
    }

    public static final void recordEvent(@NotNull String event) {
        Preconditions.checkNotNull(event, StringHelper.decode(""));
        int count = limitCount(LogSwitch.getValue()) + 1;
        AppUtils.putInt(StringHelper.decode(""), count);
        AppUtils.putBoolean(StringHelper.decode("") + event, true);
    }
}
