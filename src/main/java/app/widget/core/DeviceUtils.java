/*
 * Returns the device id that SdkUtils provides.
 */
package app.widget.core;

import app.widget.SdkUtils;

// The device id.
public final class DeviceUtils {
    public static String getDeviceId() {
        return SdkUtils.getDeviceId();
    }
}
