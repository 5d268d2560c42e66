package app.widget;

import android.os.Build;

// Vendor helper: per-vendor subclasses answer the device-id request; the statics tell the vendor's wallpaper app.
public class RomHelper {
    public boolean isSupported() {
        return false;
    }

    public void request(RomInitCallback callback) {
    }

    public static boolean isPrimaryRom() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSecondaryRom() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
