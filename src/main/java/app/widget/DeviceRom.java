package app.widget;

// ROMs whose custom toasts fail and need the system toast (no such ROM list is part of this build).
public final class DeviceRom {
    public static boolean isSdkGatedRom() {
        return false;
    }

    public static boolean isSystemToastRom() {
        return false;
    }

    public static boolean isAltSystemToastRom() {
        return false;
    }
}
