/*
 * Sets the device wallpaper from an image file, and also runs a live wallpaper that either loops a
 * muted video or draws a still image from that file. The static setWallpaper first tries
 * WallpaperManager.setBitmap directly. Only if that throws IOException does it fall back to an
 * external crop activity (for modes other than 1) and then to this service's own live wallpaper.
 * The static wallpaperMode, wallpaperPath and screen size fields are the state shared between that
 * static entry point and every WallpaperEngine. A broadcast tells a running engine to reload them,
 * while a new engine reads them when its surface appears.
 */
package com.dl.zuimei.desk.icon.ui.service;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.widget.StringHelper;
import app.widget.PermissionHolder;
import app.widget.RomHelper;
import app.widget.SdkHelper;
import app.widget.StringUtils;
import app.widget.Logger3;
import app.widget.JsonUtils;

public class AppWallPaperService extends WallpaperService {
    /**
     * Authority handed to FileProvider.getUriForFile to share the image with a crop activity; when
     * it is empty the crop fallback is skipped.
     */
    public static final String fileProviderAuthority = StringHelper.decode("");

    // 1 plays the video at wallpaperPath, 2 draws it as a still image
    public static int wallpaperMode = 1;
    public static String wallpaperPath;

    /**
     * Real display size stored by setWallpaper; drawFrame decodes and crops the still image to
     * exactly this size.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Request code for the activity started with startActivityForResult below, so the calling
     * activity can recognise its reply.
     */
    public static final int LiveWallpaperRequestCode = 12340;

    /**
     * Returns true when the wallpaper was applied in place, either by setting the bitmap or by
     * telling a running live wallpaper of this package to reload. Returns false when another
     * activity was launched to finish the job. In mode 1 the bitmap goes to the home screen,
     * otherwise to the lock screen.
     */
    public static boolean setWallpaper(final Activity activity, String path, int mode) {
        Logger3.info(StringHelper.decode("") + mode + StringHelper.decode("") + path + StringHelper.decode("") +
                Thread.currentThread().getName());
        Logger3.info(StringHelper.decode("") + activity);
        Logger3.info(StringHelper.decode("") + PermissionHolder.AppHelper.instance.lockWallpaper);

        // Real size includes the system bars, so the image covers the whole screen. For example,
        // on a 1080x2400 display the file is sampled down near that size, then extractThumbnail
        // centre-crops it to exactly 1080x2400.
        Point screenMetrics = new Point();
        WindowManager windowManager = activity.getSystemService(WindowManager.class);
        windowManager.getDefaultDisplay().getRealSize(screenMetrics);
        int width = screenMetrics.x;
        int height = screenMetrics.y;

        Bitmap bitmap = JsonUtils.decodeSampledBitmap(path, width, height);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);

        Logger3.info(StringHelper.decode(""));
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            // A failing dimension hint is only logged, so it cannot stop the bitmap from being
            // set.
            try {
                wallpaperManager.suggestDesiredDimensions(bitmap.getWidth(), bitmap.getHeight());
            } catch (Exception e) {
                Logger3.info(StringHelper.decode("") + e.getMessage());
            }

            if (mode == 1) {
                wallpaperManager.setBitmap(bitmap, null, true,
                        WallpaperManager.FLAG_SYSTEM);
            } else {
                wallpaperManager.setBitmap(bitmap, null, true,
                        WallpaperManager.FLAG_LOCK);
            }
            Logger3.info(StringHelper.decode(""));
            SdkHelper.dismissLoadingDialog();
            // Success returns here, so everything below runs only after setBitmap threw
            // IOException.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger3.info(StringHelper.decode("") + mode + StringHelper.decode("") + path);
        // Mode 1 skips the crop activity and goes straight to the live wallpaper.
        if (mode != 1) {
            String authority = fileProviderAuthority;
            boolean setSuccess = true;
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(authority)) {
                setSuccess = false;
            } else {
                // A content URI with FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity
                // read the app's file.
                Uri imageContentUri = FileProvider.getUriForFile
                        (activity.getApplicationContext(), authority, new File(path));
                try {
                    // An explicit component is used when RomHelper matches; otherwise the platform
                    // crop-and-set intent is used. Any exception clears setSuccess, so the live
                    // wallpaper is tried instead.
                    if (RomHelper.isPrimaryRom()) {
                        try {
                            ComponentName wallpaperComponent = new ComponentName(StringHelper.decode(""),
                                    StringHelper.decode(""));
                            Intent intent = new Intent(StringHelper.decode(""));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(imageContentUri,
                                    StringHelper.decode(""));
                            intent.putExtra(StringHelper.decode(""), StringHelper.decode(""));
                            intent.setComponent(wallpaperComponent);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Logger3.info(StringHelper.decode("") + e.getMessage());
                            // Rethrown so the outer catch marks the attempt as failed.
                            throw e;
                        }
                    } else if (RomHelper.isSecondaryRom()) {
                        ComponentName wallpaperComponent = new ComponentName(StringHelper.decode(""),
                                StringHelper.decode(""));
                        Intent intent = new Intent(StringHelper.decode(""));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(imageContentUri,
                                StringHelper.decode(""));
                        intent.putExtra(StringHelper.decode(""), StringHelper.decode(""));
                        intent.setComponent(wallpaperComponent);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = WallpaperManager.getInstance
                                (activity.getApplicationContext()).getCropAndSetWallpaperIntent(imageContentUri);
                        // Started from the application context, which has no task of its own, so
                        // NEW_TASK is needed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.getApplicationContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setSuccess = false;
                }
            }

            if (setSuccess) {
                SdkHelper.dismissLoadingDialog();
                Logger3.info(StringHelper.decode(""));
                // False because the crop activity, not this call, completes the change.
                return false;
            }
        }

        boolean result = true;

        // Every path reaching here switches to still-image mode, whatever mode was passed in. It
        // stores the file and screen size that drawFrame reads.
        wallpaperMode = 2;
        wallpaperPath = path;
        Point point = new Point();
        activity.getSystemService(WindowManager.class)
                .getDefaultDisplay().getRealSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        // If this package's live wallpaper is already active, a package-scoped broadcast makes its
        // engine reload. Otherwise an activity is started for a result with this service's
        // ComponentName as an extra, and false is returned because that activity completes the
        // switch.
        if (AppWallPaperService.isOwnLiveWallpaper(activity)) {
            Intent intent = new Intent(StringHelper.decode(""));
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        } else {
            Intent intent = new Intent(StringHelper.decode(""));
            intent.putExtra(StringHelper.decode(""),
                    new ComponentName(activity, AppWallPaperService.class));
            activity.startActivityForResult(intent, LiveWallpaperRequestCode);
            result = false;
        }

        SdkHelper.dismissLoadingDialog();
        Logger3.info(StringHelper.decode(""));
        return result;
    }

    /**
     * getWallpaperInfo returns null for a static image, so a static wallpaper gives false here.
     */
    public static boolean isOwnLiveWallpaper(Context context) {
        WallpaperManager wallpaperManager = context
                .getSystemService(WallpaperManager.class);
        if (wallpaperManager == null) {
            return false;
        }

        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        return (info != null && context.getPackageName().equals(info.getPackageName()));
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /**
     * Each engine owns its own player, cached bitmap and receivers, but reads mode, path and size
     * from the service's static fields.
     */
    public class WallpaperEngine extends WallpaperService.Engine {
        /**
         * Null whenever no video is loaded; the receivers and visibility handling check this
         * before use.
         */
        public MediaPlayer mediaPlayer;

        /**
         * Decoded lazily by drawFrame and reused across redraws until the mode receiver recycles
         * it.
         */
        public Bitmap cachedBitmap;
        public BroadcastReceiver volumeReceiver;

        /**
         * Saved in onSurfaceCreated so the mode receiver can start video later.
         */
        public SurfaceHolder surfaceHolder;

        /**
         * Creates a new muted, looping player bound to the given surface. prepare is synchronous,
         * so this blocks the calling thread until the file is ready; failures are only logged.
         */
        public final void playVideo(SurfaceHolder holder) {
            Logger3.info(StringHelper.decode("") + wallpaperPath);
            if (!TextUtils.isEmpty(wallpaperPath)) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setSurface(holder.getSurface());
                    mediaPlayer.setDataSource(wallpaperPath);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0, 0);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    Logger3.info(StringHelper.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger3.info(StringHelper.decode("") + e.getMessage());
                }
            }
        }

        public WallpaperEngine() {
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter(
                    StringHelper.decode(""));
            volumeReceiver = new VolumeReceiver();
            registerReceiver(volumeReceiver, filter);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringHelper.decode(""));
            registerReceiver(modeChangeReceiver, intentFilter);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(volumeReceiver);
            unregisterReceiver(modeChangeReceiver);

            super.onDestroy();
        }

        /**
         * In mode 1 this reuses an existing player by stopping it, resetting it and giving it the
         * new path. Otherwise it drops the video and the cached bitmap, then redraws so the new
         * file is decoded.
         */
        public final BroadcastReceiver modeChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger3.debug(StringHelper.decode("") + wallpaperMode);
                if (wallpaperMode == 1) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringHelper.decode(""));
                    StringUtils.append(builder, wallpaperPath, "");
                    Logger3.info(builder.append(mediaPlayer).append(StringHelper.decode("")).append(wallpaperPath)
                            .toString());
                    if (mediaPlayer == null) {
                        playVideo(surfaceHolder);
                    } else {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(wallpaperPath);
                            mediaPlayer.setLooping(true);
                            mediaPlayer.setVolume(0, 0);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            Logger3.info(StringHelper.decode(""));
                        } catch (IOException e) {
                            Logger3.info(StringHelper.decode("") + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    try {
                        // The empty catch also absorbs the case where no bitmap was cached yet.
                        cachedBitmap.recycle();
                        cachedBitmap = null;
                    } catch (Exception e) {
                    }
                    drawFrame(true);
                }
            }
        };

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.surfaceHolder = holder;
            // Video starts as soon as a surface exists; still mode waits for onVisibilityChanged
            // to draw.
            if (wallpaperMode == 1) {
                playVideo(holder);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Video pauses while hidden and resumes when shown. In still mode, becoming visible
            // redraws and hiding does nothing.
            if (wallpaperMode == 1) {
                if (mediaPlayer != null) {
                    if (visible) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.pause();
                    }
                }
            } else {
                drawFrame(visible);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The player is bound to this surface, so it is released here, and a later
            // onSurfaceCreated makes a fresh one.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
        }

        /**
         * Decodes at most once while cachedBitmap is set and draws at the top-left. A null canvas
         * makes drawBitmap throw, which is caught. The unlock runs only when a canvas was
         * obtained.
         */
        public final void drawFrame(boolean visible) {
            Logger3.debug(StringHelper.decode("") + visible);
            if (visible) {
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    try {
                        canvas = surfaceHolder.lockCanvas();
                        if (cachedBitmap == null) {
                            cachedBitmap = JsonUtils.decodeSampledBitmap(wallpaperPath, screenWidth, screenHeight);
                            cachedBitmap = ThumbnailUtils.extractThumbnail(cachedBitmap, screenWidth, screenHeight);
                        }
                        canvas.drawBitmap(cachedBitmap, 0, 0, null);
                        Logger3.debug(StringHelper.decode(""));
                    } catch (Exception e) {
                        Logger3.debug(StringHelper.decode("") + e.getMessage());
                        e.printStackTrace();
                    }
                } finally {
                    if (canvas != null) {
                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                            Logger3.debug(StringHelper.decode("") + e.getMessage());
                        }
                    }
                }
            }
        }

        /**
         * The extra defaults to 0x0101 when absent, so a bare broadcast mutes the player. 0x0102
         * sets full volume, and any other value is ignored.
         */
        public class VolumeReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                int event = intent.getIntExtra(StringHelper.decode(""), 0x0101);
                if (mediaPlayer == null) {
                    return;
                }
                switch (event) {
                    case 0x0101:
                        mediaPlayer.setVolume(0.0f, 0.0f);
                        break;
                    case 0x0102:
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
