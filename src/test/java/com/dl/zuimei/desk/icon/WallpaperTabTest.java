/*
 * Drives the wallpaper tab, the static wallpaper preview and the live wallpaper service under
 * Robolectric, with the Wallpapers shadow registered for WallpaperManager so each bitmap set is
 * recorded per flag. The preview helpers build the preview from an intent and click through its
 * chooser. The tests then wait for the preview to finish and read the shadow's map. When setting
 * fails, the preview starts the live wallpaper picker and writes a mode and a path into static
 * fields of AppWallPaperService. The engine test sets those same fields by hand to drive the
 * engine.
 */
package com.dl.zuimei.desk.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.StaticWallAdapter;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean.StaticWallListDetailBean;
import com.dl.zuimei.desk.icon.ui.act.StaticWallPreviewAct;
import com.dl.zuimei.desk.icon.ui.frag.WallPagerListFragment;
import com.dl.zuimei.desk.icon.ui.frag.WallPaperFrag;
import com.dl.zuimei.desk.icon.ui.service.AppWallPaperService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.widget.core.WallPaperPresenter;

// Browsing, previewing and setting wallpapers on the stub's catalogue and the live wallpaper engine, then which
// wallpaper flag each choice gives and the fallback when setting fails.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Wallpapers.class)
public class WallpaperTabTest extends TabSupport {

    /**
     * The shadow's map and fail switch are static, so without this reset one test's bitmaps or
     * forced failure would carry into the next.
     */
    @Before
    public void clearWallpapers() {
        Wallpapers.set.clear();
        Wallpapers.fail = false;
    }

    /**
     * Same flow as the theme list: wait for two tabs and a first page, load more through the
     * page's presenter, wait for the rows to grow, then tap row 0 and check that the preview gets
     * the tapped bean.
     */
    @Test
    public void browseWallpapers() {
        WallPaperFrag frag = new WallPaperFrag();
        FragmentActivity activity = host(frag);
        TabLayout tabs = frag.requireView().findViewById(R.id.home_frag_voice_list_tl);
        waitFor(() -> tabs.getTabCount() == 2);
        WallPagerListFragment page = (WallPagerListFragment) frag.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.requireView().findViewById(R.id.voice_frag_page_list_rl);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // Kept so the wait below can detect appended rows.
        int firstPage = list.getAdapter().getItemCount();
        ((WallPaperPresenter) page.presenter).loadData("11");
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaticWallPreviewAct.class.getName(), next.getComponent().getClassName());
        assertEquals("Hill", ((StaticWallListDetailBean) next.getSerializableExtra("")).getTitle());
    }

    /**
     * Starting from two tabs, the tab set is reloaded with counts 3 and then 1 through the
     * presenter's loadWallpapers.
     */
    @Test
    public void refreshWithAnotherTabCount() {
        WallPaperFrag frag = new WallPaperFrag();
        host(frag);
        waitFor(() -> ((TabLayout) frag.requireView().findViewById(R.id.home_frag_voice_list_tl)).getTabCount() == 2);
        for (int n : new int[]{3, 1}) {
            reloadTabs(frag, "WallPaperDataList", n, "11", ((app.widget.WallpaperLoader) frag.presenter)::loadWallpapers);
        }
    }

    /**
     * Builds the preview directly from an intent holding one bean with an image and the title
     * Hill, bypassing the list.
     */
    static StaticWallPreviewAct preview() {
        StaticWallListDetailBean bean = new StaticWallListDetailBean();
        bean.img = "http://127.0.0.1:18080/img/21.png";
        bean.title = "Hill";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticWallPreviewAct.class).putExtra("", bean);
        return Robolectric.buildActivity(StaticWallPreviewAct.class, intent).setup().get();
    }

    // Opens the chooser from the preview and picks option 1 home, 2 lock or 3 both.
    static StaticWallPreviewAct setWallpaper(int which) {
        StaticWallPreviewAct activity = preview();
        RecyclerView pages = activity.findViewById(R.id.frag_home_rv_video);
        // The preview list holds only the bean passed in, so row 0 is its page, and that page's
        // text view opens the chooser.
        assertEquals(1, pages.getAdapter().getItemCount());
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_main_video_tv).performClick();
        View chooser = activity.findViewById(R.id.act_icon_set_wall_set_view);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        // Any value other than 1 or 2 picks the combined lock-and-launcher button; for example,
        // which = 3 clicks dialog_set_static_wall_lock_launcher.
        int id = which == 1 ? R.id.dialog_set_static_wall_launcher : which == 2 ? R.id.dialog_set_static_wall_lock
                : R.id.dialog_set_static_wall_lock_launcher;
        activity.findViewById(id).performClick();
        return activity;
    }

    /**
     * Gives the bitmap the shadow recorded for a WallpaperManager flag, or null when that flag was
     * never set.
     */
    static Bitmap wallpaper(int flag) {
        return Wallpapers.set.get(flag);
    }

    /**
     * The preview finishes after a successful set, so the test waits for that before reading the
     * shadow; only FLAG_SYSTEM may hold a bitmap.
     */
    @Test
    public void previewAndSetHome() {
        StaticWallPreviewAct activity = setWallpaper(1);
        waitFor(activity::isFinishing);
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    /**
     * Only FLAG_LOCK may hold a bitmap after the lock choice.
     */
    @Test
    public void lockChoiceSetsTheLockScreenOnly() {
        StaticWallPreviewAct activity = setWallpaper(2);
        waitFor(activity::isFinishing);
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * The combined choice must record a bitmap under both flags.
     */
    @Test
    public void bothChoiceSetsBoth() {
        StaticWallPreviewAct activity = setWallpaper(3);
        waitFor(activity::isFinishing);
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    /**
     * With the shadow throwing IOException, the preview must fall back to starting the live
     * wallpaper picker for a result with the service's request code. It must store mode 2 and the
     * path of a file that exists, and it must stay open.
     */
    @Test
    public void failedSetFallsBackToTheLiveWallpaper() {
        Wallpapers.fail = true;
        StaticWallPreviewAct activity = setWallpaper(1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppWallPaperService.LiveWallpaperRequestCode, chooser.requestCode);
        // Mode 2 is the value the engine test pairs with a still image, and 1 the value it pairs
        // with a video.
        assertEquals(2, AppWallPaperService.wallpaperMode);
        assertTrue(new File(AppWallPaperService.wallpaperPath).exists());
        assertFalse(activity.isFinishing());
    }

    /**
     * Exercises the engine directly. Mode 2 draws a still image into cachedBitmap. Mode 1 plays a
     * looping, muted video that pauses when hidden and resumes when shown. A mode-change broadcast
     * after switching back to 2 releases the player.
     */
    @Test
    public void liveWallpaperEngine() throws Exception {
        AppWallPaperService service = Robolectric.setupService(AppWallPaperService.class);
        AppWallPaperService.WallpaperEngine engine = (AppWallPaperService.WallpaperEngine) service.onCreateEngine();

        // The PNG is 60x100 pixels, the same size as the screen set below.
        File png = new File(service.getCacheDir(), "still.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppWallPaperService.wallpaperMode = 2;
        AppWallPaperService.wallpaperPath = png.getPath();
        AppWallPaperService.screenWidth = 60;
        AppWallPaperService.screenHeight = 100;
        engine.drawFrame(true);
        assertNotNull(engine.cachedBitmap);
        // The volume receiver is run with an empty intent before any video has been played.
        engine.new VolumeReceiver().onReceive(service, new Intent());

        String video = "/sdcard/wall.mp4";
        // The media player shadow needs media info registered for each data source it is given;
        // here the duration is 1000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppWallPaperService.wallpaperMode = 1;
        AppWallPaperService.wallpaperPath = video;
        engine.playVideo(engine.getSurfaceHolder());
        assertTrue(engine.mediaPlayer.isLooping());
        assertTrue(engine.mediaPlayer.isPlaying());
        // A left volume of 0 shows the video plays muted.
        assertEquals(0f, shadowOf(engine.mediaPlayer).getLeftVolume(), 0f);
        engine.onVisibilityChanged(false);
        assertFalse(engine.mediaPlayer.isPlaying());
        engine.onVisibilityChanged(true);
        assertTrue(engine.mediaPlayer.isPlaying());
        AppWallPaperService.wallpaperMode = 2;
        // Sending the mode-change broadcast after setting mode 2 must release the player and leave
        // the field null.
        engine.modeChangeReceiver.onReceive(service, new Intent());
        assertNull(engine.mediaPlayer);
    }

    /**
     * The adapter gets two blank beans and the trailing 1 as given. Playing item 1 after item 0
     * must make item 0's cover visible again and its loading spinner invisible.
     */
    @Test
    public void nextVideoRestoresThePreviousCover() {
        StaticWallAdapter adapter = new StaticWallAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(new StaticWallListDetailBean(), new StaticWallListDetailBean()), 1);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = adapter.onCreateViewHolder(parent, 0).itemView;
        adapter.playVideo(0, first);
        adapter.playVideo(1, adapter.onCreateViewHolder(parent, 0).itemView);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivCover).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.pbLoading).getVisibility());
    }
}
