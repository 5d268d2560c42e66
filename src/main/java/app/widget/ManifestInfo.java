/*
 * Holds parsed manifest data in plain mutable fields: a package name, three optional sub-objects,
 * and three lists of entries.
 */
package app.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * What JsonUtils.parseManifest reads from an APK manifest.
 */
public class ManifestInfo {
    public String packageName;
    /**
     * The three sub-object fields are null until a parser assigns them.
     */
    public SdkInfo sdkInfo;
    public ApplicationEntry application;
    /**
     * The lists start empty and cannot be replaced, so a parser adds entries to them.
     */
    public final List<PermissionEntry> permissions = new ArrayList<>();
    public final List<ActivityEntry> activities = new ArrayList<>();
    public final List<ServiceEntry> services = new ArrayList<>();

    public static class SdkInfo {
        public int minSdkVersion;
    }

    public static class PermissionEntry {
        public String name;
        public int maxSdkVersion;
        public int usesPermissionFlags;
    }

    public static class ApplicationEntry {
        public boolean requestLegacyExternalStorage;
    }

    public static class ActivityEntry {
        public boolean supportsPictureInPicture;
    }

    public static class ServiceEntry {
        public String name;
        public String permission;
    }
}
