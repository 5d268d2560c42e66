package app.widget;

/**
 * The permissions an APK manifest declares.
 */
public final class PermissionRegistry {
    public static class DeclaredPermission {
        public String name;
        public int maxSdkVersion = Integer.MAX_VALUE;
    }
}
