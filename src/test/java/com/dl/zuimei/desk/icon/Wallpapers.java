/*
 * Robolectric shadow for WallpaperManager, registered through WallpaperTabTest's Config, that
 * stores the bitmap given for each flag in a static map, or throws IOException while fail is set.
 * The map and fail are static and shared by every test, so callers reset them.
 * suggestDesiredDimensions does nothing, and getWallpaperInfo reports no live wallpaper.
 */
package com.dl.zuimei.desk.icon;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Records the wallpaper bitmap set for each flag (home / lock), or refuses to set one.
@Implements(WallpaperManager.class)
public class Wallpapers {
    static final Map<Integer, Bitmap> set = new HashMap<>();
    static boolean fail;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        if (fail) throw new IOException("refused");
        set.put(which, bitmap);
        return which;
    }

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
