package app.widget;

import android.app.Activity;

// The activity that asks for a permission or a picked file, and the app's wallpaper state.
public class PermissionHolder {
    public Activity host;

    public Activity getSource() {
        return host;
    }

    public static class Holder {
        public static final PermissionHolder instance = new PermissionHolder();
        public static final PermissionHolder currentActivityHost = instance;
    }

    public static class Companion {
        public static final PermissionHolder instance = Holder.instance;
    }

    public static class AppHelper {
        public static final AppHelper instance = new AppHelper();
        public boolean lockWallpaper;
    }
}
