/*
 * Tests applying a theme's icons and wallpaper, custom icons, the installed-app and wallpaper-app
 * pickers, shortcuts, the make-icons page and a cache lifetime, on top of the shared server and ad
 * setup. Before each test, the wallpaper shadow's record is cleared and two fake apps with
 * launcher activities are installed. The picker hub's subscribers are also replaced with one that
 * appends every published result to picked. Wallpaper assertions read the flags recorded by that
 * shadow. Pin and launch assertions read the shortcut manager and the started intents.
 */
package com.dl.zuimei.desk.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.IconCustomAddInfoBean;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.IconCustomActivity;
import com.dl.zuimei.desk.icon.ui.act.IconLauncherActivity;
import com.dl.zuimei.desk.icon.ui.act.IconMakeActivity;
import com.dl.zuimei.desk.icon.ui.act.IconSetActivity;
import com.dl.zuimei.desk.icon.ui.act.MainActivity;
import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;
import com.dl.zuimei.desk.icon.ui.act.WallPaperSettingAppAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.widget.AbstractCallback;
import app.widget.ConfirmDialog;
import app.widget.IconPickerHub;
import common.support.utils.CommonUtils;

// Applying a theme's icons and wallpaper, custom icons, the app picker, shortcuts, the make-icons page and the
// wallpaper app chooser; then the installed-app filter, the search filter and the cache expiry.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Wallpapers.class)
public class ThemeApplyTest extends TabSupport {
    Application app;
    /**
     * Collects every result published through the picker hub during a test; a fresh list per test
     * instance.
     */
    final List<Object> picked = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow records wallpapers by flag; clearing it keeps one test's wallpaper from
        // satisfying another's wait.
        Wallpapers.set.clear();
        install("com.example.calendar", "Calendar");
        install("com.example.music", "Music");
        // Earlier tests' subscribers are dropped so only this test's list receives results.
        IconPickerHub.Holder.instance.callbacks.clear();
        IconPickerHub.Holder.instance.subscribe(new AbstractCallback<Object>("") {
            @Override
            public void onResult(Object result) {
                picked.add(result);
            }
        });
    }

    // An installed app with a launcher activity.
    void install(String pkg, String label) {
        // Installs a package with a label and adds a MAIN/LAUNCHER filter on pkg + ".Main", so
        // launcher-activity queries find it.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * An icon entry for a package, pointing at an image the local server serves.
     */
    static IconDetailItemBean.IconImgDetailBean icon(String pkg, String name) {
        IconDetailItemBean.IconImgDetailBean icon = new IconDetailItemBean.IconImgDetailBean();
        icon.packageName = pkg;
        icon.name = name;
        icon.img = "http://127.0.0.1:18080/img/12.png";
        return icon;
    }

    @Test
    public void applyThemeIconsAndWallpaper() {
        MainActivity.launcher.launch(app, 0); // the home screen has started once: its launch count shares the blank pref slot
        IconDetailItemBean theme = new IconDetailItemBean();
        theme.iconImg = new ArrayList<>();
        theme.iconImg.add(icon("com.example.calendar", "Calendar"));
        // An uninstalled package; the single item expected below is the installed calendar alone.
        theme.iconImg.add(icon("com.not.installed", "Gone"));
        IconDetailItemBean.WallPaperDetailBean wall = new IconDetailItemBean.WallPaperDetailBean();
        wall.imgUrl = "http://127.0.0.1:18080/img/10.png";
        theme.wallPapers = new ArrayList<>();
        theme.wallPapers.add(wall);
        Intent intent = new Intent(app, IconSetActivity.class).putExtra("", theme);
        IconSetActivity activity = Robolectric.buildActivity(IconSetActivity.class, intent).setup().get();

        RecyclerView icons = activity.findViewById(R.id.view_icon_set_rlv);
        assertEquals(1, icons.getAdapter().getItemCount());
        activity.findViewById(R.id.view_icon_set_select_all_btn).performClick();
        activity.findViewById(R.id.view_icon_set_install_btn).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals(IconLauncherActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        // The pinned shortcut opens IconLauncherActivity and carries the target package in its
        // extra.
        assertEquals("com.example.calendar", pinned.getIntent().getStringExtra(""));

        // The wallpaper tab; its list loads asynchronously, so the first row is waited for before
        // clicking.
        activity.selectTab(2);
        RecyclerView walls = activity.findViewById(R.id.view_wall_paper_set_rlv);
        waitFor(() -> walls.findViewHolderForAdapterPosition(0) != null);
        walls.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.dialog_set_static_wall_launcher).performClick();
        // The static-wallpaper choice must end with a system wallpaper set.
        waitFor(() -> Wallpapers.set.containsKey(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void customIcons() throws Exception {
        IconCustomActivity activity = Robolectric.buildActivity(IconCustomActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.act_icon_custom_icon_rlv);
        assertEquals(1, rows.getAdapter().getItemCount());
        activity.findViewById(R.id.act_icon_custom_icon_add_btn_root).performClick();
        // The add button appends a row: one before, two after.
        assertEquals(2, rows.getAdapter().getItemCount());

        // The selected row is the one the next pick, published or returned, is written into.
        activity.adapter.selectedIndex = 0;
        IconDetailItemBean.IconImgDetailBean app1 = icon("com.example.music", "Music");
        app1.resource = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // Published as the app picker would, so the selected row takes this package and bitmap.
        IconPickerHub.Holder.instance.publish(app1);
        IconCustomAddInfoBean row = (IconCustomAddInfoBean) activity.adapter.getData().get(0);
        assertEquals("com.example.music", row.getPackageName());

        File png = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 600 × 400 PNG; the row's image must come back no larger than 256 × 256 on either
            // side.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.adapter.selectedIndex = 0;
        activity.onActivityResult(12345, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotNull(row.getCurrentImg());
        assertTrue(row.getCurrentImg().getWidth() <= 256 && row.getCurrentImg().getHeight() <= 256);
        // a file the decoder can't read leaves the row as it was
        Bitmap kept = row.getCurrentImg();
        File text = new File(app.getCacheDir(), "pick.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write(1);
        }
        // With invalid data disallowed, the shadow decoder fails on this one-byte file instead of
        // producing a bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        activity.onActivityResult(12345, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // assertSame: the row must keep the very same Bitmap object when decoding fails.
        assertSame(kept, row.getCurrentImg());

        // installing custom icons is for VIP: unpaid, a message and no shortcut
        activity.findViewById(R.id.act_icon_custom_install).performClick();
        // Without a paid user, the install must pin no shortcut.
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void pickAnInstalledAppSearchAndCache() {
        SelectLocalAppAct activity = Robolectric.buildActivity(SelectLocalAppAct.class).setup().get();
        RecyclerView all = activity.findViewById(R.id.act_select_local_app_all_rlv);
        waitFor(() -> all.getAdapter() != null);
        // At least the two apps installed in setUp, and possibly others the host reports.
        assertTrue(all.getAdapter().getItemCount() >= 2);

        ((EditText) activity.findViewById(R.id.act_select_local_et)).setText("cal");
        RecyclerView result = activity.findViewById(R.id.act_select_local_app_result_rlv);
        assertEquals(1, result.getAdapter().getItemCount());
        // Runs pending layout so the result row's view holder exists before it is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        result.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.example.calendar", ((IconDetailItemBean.IconImgDetailBean) picked.get(0)).getPackageName());
        // The picker publishes the picked app and then finishes.
        assertTrue(activity.isFinishing());

        // the list is cached: a second picker shows it from the cache
        SelectLocalAppAct again = Robolectric.buildActivity(SelectLocalAppAct.class).setup().get();
        RecyclerView cached = again.findViewById(R.id.act_select_local_app_all_rlv);
        // The second picker must reach the same count as the first without a new scan finishing
        // first.
        waitFor(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == all.getAdapter().getItemCount());
    }

    @Test
    public void cacheExpires() throws Exception {
        // The third argument acts as a lifetime in seconds here: the 1100 ms sleep outlasts 1 s,
        // so the lookup falls back to "".
        CommonUtils.putCache("k", "v", 1);
        assertEquals("v", CommonUtils.getCache("k", ""));
        Thread.sleep(1100);
        assertEquals("", CommonUtils.getCache("k", ""));
    }

    @Test
    public void shortcutOpensItsApp() {
        Intent intent = new Intent(app, IconLauncherActivity.class).putExtra("", "com.example.music");
        IconLauncherActivity activity = Robolectric.buildActivity(IconLauncherActivity.class, intent).setup().get();
        // The launcher activity only forwards: it finishes at once after starting the app's
        // launcher activity.
        assertTrue(activity.isFinishing());
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.music", launched.getComponent().getPackageName());
    }

    @Test
    public void makeIconsPage() {
        IconMakeActivity activity = Robolectric.buildActivity(IconMakeActivity.class).setup().get();
        CharSequence tip = ((TextView) activity.findViewById(R.id.act_icon_custom_icon_add_fail_tip)).getText();
        // The failure tip must carry exactly one underlined span.
        assertEquals(1, ((Spanned) tip).getSpans(0, tip.length(), UnderlineSpan.class).length);
        activity.findViewById(R.id.view_common_title_bar_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperAppChooser() {
        WallPaperSettingAppAct activity = Robolectric.buildActivity(WallPaperSettingAppAct.class).setup().get();
        RecyclerView all = activity.findViewById(R.id.act_select_local_app_all_rlv);
        waitFor(() -> all.getAdapter() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Clicking the first app publishes exactly one pick and finishes the chooser.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, picked.size());
        assertTrue(activity.isFinishing());
    }
}
