/*
 * Covers the widget tab list, the widget editor and pinning, image cropping, the "my widgets"
 * history screen and the configure activity under Robolectric with native graphics. Editors open
 * from intents built by editor, which derives the type from the layout type. WidgetStore and the
 * shared-preference stores keep saved widgets and settings that later steps read back. setUp
 * registers the interstitial ad module and initialises the ad runtime before each test. tearDown
 * resets the history screen's static fromWidget flag and the icon picker hub's subscribers, so
 * neither carries into the next test.
 */
package com.dl.zuimei.desk.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.WidgetListAdapter;
import com.dl.zuimei.desk.icon.adapter.WidgetTextColorListAdapter;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean;
import com.dl.zuimei.desk.icon.ui.act.ImageCropAct;
import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct22;
import com.dl.zuimei.desk.icon.ui.frag.WidgetFrag;
import com.dl.zuimei.desk.icon.ui.view.widget.module.TextColorView;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider1x1;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.NotePadConfig;
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig;
import com.dl.zuimei.desk.icon.widget.config.XBoardConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.widget.core.AdRuntime;
import app.widget.core.InterstitialAdModule;
import app.widget.core.Modules;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.util.UnlockConfig;
import app.widget.AppUtils;
import app.widget.CommonTipsDialog;
import app.widget.FileUtils;
import app.widget.IconPickerHub;
import app.widget.WidgetClickHandler;
import app.widget.WidgetConfigs;
import app.widget.UserSession;
import app.widget.WidgetPinController;
import app.widget.WidgetStore;
import app.widget.Waits;
import stubs.server.LocalServer;

// The widget tab, the widget editor and pinning, the crop, "my widgets" and the configure screens.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetEditTest {
    /**
     * Every layout type that the editor tests open; configClassFollowsTheLayoutType requires each
     * of them to map to a config class.
     */
    static final int[] LAYOUTS = {10110001, 10210001, 10210002, 10210003, 10210004, 10210005, 10210006, 10210007,
            10210008, 10210009, 10210010, 10310001, 10310002, 10310003, 10310004};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Modules.register(new InterstitialAdModule());
        AdRuntime.init(app);
    }

    @After
    public void tearDown() {
        WidgetHistoryAct.fromWidget = false;
        IconPickerHub.Holder.instance.subscribers.clear();
    }

    /**
     * Polls up to 100 times, each round sleeping 50 ms of real time and then advancing the paused
     * main looper by 100 ms. This lets both background work and posted UI work run. After about 5
     * s it returns quietly even if done is still false, so the assertions that follow are what
     * fail.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Builds an editor intent for one template whose type is the layout type's leading digits
     * minus 100: for example, 10210010 / 100000 = 102, and 102 - 100 gives type 2. The id is t
     * followed by the layout type.
     */
    private Intent editor(int layoutType, int state) {
        WidgetTabListBean.WidgetTabItemBean item = new WidgetTabListBean.WidgetTabItemBean();
        item.setLayoutType(layoutType);
        item.setType(layoutType / 100000 - 100);
        item.setId("t" + layoutType);
        item.setState(state);
        return new Intent(app, WidgetDetailAct.class).putExtra("", item);
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the list in the history screen's page fragment at the given index, or null while
     * that fragment has no view yet, so settle conditions can poll before the page exists.
     */
    private static RecyclerView cards(WidgetHistoryAct act, int page) {
        View view = ((androidx.fragment.app.Fragment) act.getFragments().get(page)).getView();
        return view == null ? null : view.findViewById(R.id.voice_frag_page_list_rl);
    }

    /**
     * With a LocalServer on the default port, the tab list must page through to 16 templates, and
     * each one must open an editor whose container's first child is its widget view. The server is
     * stopped in finally so a failing assertion does not leave the port taken.
     */
    @Test
    public void everyTemplateFromStubOpensItsEditor() throws Exception {
        LocalServer server = LocalServer.start(LocalServer.DEFAULT_PORT);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WidgetFrag()).commitNow();
            settle(() -> {
                RecyclerView list = host.findViewById(R.id.voice_frag_page_list_rl);
                return list != null && list.getChildCount() > 0;
            });
            host.findViewById(R.id.frag_home_custom_icon).performClick();
            assertEquals(WidgetHistoryAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            RecyclerView list = host.findViewById(R.id.voice_frag_page_list_rl);
            // The wait below counts this same list object, so it relies on pages loaded by
            // scrolling being appended to it.
            List<BaseItemBean> items = ((WidgetListAdapter) ((SwipeRecyclerView) list).getOriginAdapter()).getData();
            // scrolling to the end loads the next page, until the server has no more
            Waits.waitFor(() -> {
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
                // Only WidgetTabItemBean entries are counted; the loop below skips every other
                // item kind the same way.
                return items.stream().filter(i -> i instanceof WidgetTabListBean.WidgetTabItemBean).count() == 16;
            });
            for (int i = 0; i < items.size(); i++) {
                if (!(items.get(i) instanceof WidgetTabListBean.WidgetTabItemBean)) continue;
                list.scrollToPosition(i);
                Thread.sleep(500); // one open per half second
                // Idling after the scroll lays out row i so that its view holder exists for the
                // click.
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_main_list_root).performClick();
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(WidgetDetailAct.class.getName(), started.getComponent().getClassName());
                // The started intent is only recorded, so the editor is built from it by hand to
                // check that it opens with its widget in the container.
                WidgetDetailAct editor = Robolectric.buildActivity(WidgetDetailAct.class, started).setup().get();
                assertEquals(editor.widget, ((LinearLayout) editor.findViewById(R.id.act_widget_detail_container)).getChildAt(0));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * First, each LAYOUTS entry must open an editor whose presenter config class matches
     * WidgetConfigs and whose widget view sits in the container. Then one template is edited with
     * text, a colour, a clear, another colour and Use. The result must be one widget bound to
     * LocalWidgetProvider2x2 whose stored event has the config's session id.
     */
    @Test
    public void everyTypeOpensAndEditedTextAndColourAreSavedAndPinned() throws Exception {
        for (int layout : LAYOUTS) {
            WidgetDetailAct act = Robolectric.buildActivity(WidgetDetailAct.class, editor(layout, 0)).setup().get();
            assertEquals(WidgetConfigs.getConfigClass(layout), ((WidgetPinController) act.presenter).widgetConfig.getClass());
            assertEquals(act.widget, ((LinearLayout) act.findViewById(R.id.act_widget_detail_container)).getChildAt(0));
        }
        // Set before the editor is built, so that editor sees pin requests as supported.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        WidgetDetailAct act = Robolectric.buildActivity(WidgetDetailAct.class, editor(10210010, 0)).setup().get();
        ((EditText) act.findViewById(R.id.act_widget_detail_text_et)).setText("buy milk");
        RecyclerView colours = act.findViewById(R.id.act_widget_detail_text_color_rlv);
        WidgetTextColorListAdapter adapter = (WidgetTextColorListAdapter) colours.getAdapter();
        WidgetTextColorDetailBean red = new WidgetTextColorDetailBean("#FF0000");
        // convert is called directly on fresh holders to bind colour beans; binding the red bean
        // must give it a GradientDrawable of Color.RED.
        adapter.convert(adapter.onCreateViewHolder(colours, 1), red);
        adapter.convert(adapter.onCreateViewHolder(colours, 1), new WidgetTextColorDetailBean("#00FF00"));
        assertEquals(Color.RED, ((GradientDrawable) red.getBitmap()).getColor().getDefaultColor());
        // a colour, then clear, saves the default colour
        adapter.listener.onClick(new WidgetTextColorDetailBean("#00FF00"));
        act.findViewById(R.id.act_widget_detail_text_color_clear).performClick();
        // TextColorView has no id used here, so it is found by class; its saveConfig writes the
        // current choice into the store that is read back on the next lines.
        find(act.getWindow().getDecorView(), TextColorView.class).saveConfig();
        BaseConfig edited = ((WidgetPinController) act.presenter).widgetConfig;
        assertEquals(edited.getTextColor(), BaseConfig.ConfigStore.getTextColor(edited));
        adapter.listener.onClick(new WidgetTextColorDetailBean("#FF0000"));
        act.findViewById(R.id.act_widget_detail_use_btn).performClick();
        // Use pins the widget and finishes the editor; settle waits for the finish before the
        // stored values are checked.
        settle(act::isFinishing);

        BaseConfig config = ((WidgetPinController) act.presenter).widgetConfig;
        assertEquals("buy milk", BaseConfig.ConfigStore.getText(config, "", ""));
        assertEquals("#FF0000", BaseConfig.ConfigStore.getTextColor(config));
        // Exactly one id may be bound to the 2x2 provider, and its event is looked up under type
        // 2, the type that editor derives for 10210010.
        int[] ids = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, LocalWidgetProvider2x2.class));
        assertEquals(1, ids.length);
        WidgetEvent saved = WidgetStore.getInstance().findEvent(2, ids[0]);
        assertNotNull(saved);
        assertEquals(config.sessionId, saved.getConfig().sessionId);
    }

    /**
     * A 640x480 PNG is passed to the crop screen. Confirming must write exactly one file into the
     * storage path, which decodes as 320x320, and must finish the screen.
     */
    @Test
    public void cropReturnsA320x320File() throws Exception {
        File source = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ImageCropAct.class).putExtra("", source.getAbsolutePath());
        ImageCropAct act = Robolectric.buildActivity(ImageCropAct.class, intent).setup().get();
        act.findViewById(R.id.act_img_crop_view_sure).performClick();
        // Only names made entirely of digits are counted, so other files already in the storage
        // directory do not affect the count.
        File[] saved = new File(FileUtils.getStoragePath()).listFiles((dir, name) -> name.matches("\\d+"));
        assertEquals(1, saved.length);
        Bitmap cropped = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(320, cropped.getWidth());
        assertEquals(320, cropped.getHeight());
        assertTrue(act.isFinishing());
    }

    /**
     * Two widgets with ids 77 and 78 are saved, and page 1 of the history screen must show both
     * cards. Tapping the first card opens an editor with its use button visible. Closing that card
     * and confirming removes the event for id 77 and leaves one card.
     */
    @Test
    public void myWidgetsReopensThenDeletesASavedWidget() throws Exception {
        NotePadConfig config = new NotePadConfig();
        config.setType(2);
        config.layoutType = 10210010;
        config.sessionId = "history1";
        WidgetStore.getInstance().saveEvent(WidgetEvent.create(config, 77));
        XBoardConfig other = new XBoardConfig();
        other.setType(2);
        other.layoutType = 10210006;
        other.sessionId = "history2";
        WidgetStore.getInstance().saveEvent(WidgetEvent.create(other, 78));
        // Set explicitly so this launch does not depend on a flag left over from another test.
        WidgetHistoryAct.fromWidget = false;
        WidgetHistoryAct act = Robolectric.buildActivity(WidgetHistoryAct.class).setup().get();
        settle(() -> cards(act, 1) != null && cards(act, 1).getChildCount() > 0);
        RecyclerView list = cards(act, 1);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.item_widget_list_root).performClick();
        WidgetDetailAct editor = Robolectric.buildActivity(WidgetDetailAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.act_widget_detail_use_btn).getVisibility());
        list.getChildAt(0).findViewById(R.id.view_widget_history_list_close).performClick();
        ((CommonTipsDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        assertNull(WidgetStore.getInstance().findEvent(2, 77));
        // the card left moves up and is drawn by its own type's converter
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the list apply the removal before the count is read.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * A plain start gives five pages; a new intent carrying the boolean extra must cut the view
     * pager down to a single page.
     */
    @Test
    public void aWidgetRelaunchShowsOnlyItsPage() {
        ActivityController<WidgetHistoryAct> controller = Robolectric.buildActivity(WidgetHistoryAct.class).setup();
        assertEquals(5, controller.get().getFragments().size());
        controller.newIntent(new Intent().putExtra("", true)); // a widget's launch (its extras share the blank key)
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.home_frag_voice_list_vp)).getAdapter().getCount());
    }

    /**
     * Given widget id 42, the configure activity must finish with RESULT_OK and 42 in its result
     * after two seconds of looper time. Then a saved type-1 design and id 501 bound to the 1x1
     * provider must lead to the history screen. Tapping the first card on page 0 must store the
     * design under type 1 and id 501.
     */
    @Test
    public void configureActivityReturnsItsIdAndATapBindsTheDesign() throws Exception {
        WidgetHistoryAct22 configure = Robolectric.buildActivity(WidgetHistoryAct22.class, new Intent().putExtra("", 42))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(42, shadowOf(configure).getResultIntent().getIntExtra("", -1));

        QuickStartConfig design = new QuickStartConfig();
        design.setType(1);
        design.layoutType = 10110001;
        design.sessionId = "design1";
        WidgetStore.getInstance().saveEvent(WidgetEvent.create(design));
        int placed = 501;
        // Binding may start other activities first, so recorded starts are drained until the
        // history screen's intent appears, or until none remain and the intent is null.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(placed, new ComponentName(app, LocalWidgetProvider1x1.class));
        Intent launched = shadowOf(app).getNextStartedActivity();
        while (launched != null && !WidgetHistoryAct.class.getName().equals(launched.getComponent().getClassName())) {
            launched = shadowOf(app).getNextStartedActivity();
        }
        WidgetHistoryAct list = Robolectric.buildActivity(WidgetHistoryAct.class, launched).setup().get();
        settle(() -> cards(list, 0) != null && cards(list, 0).getChildCount() > 0);
        RecyclerView cards = cards(list, 0);
        cards.getChildAt(0).findViewById(R.id.item_widget_list_root).performClick();
        assertEquals("design1", WidgetStore.getInstance().findEvent(1, placed).getConfig().sessionId);
    }

    /**
     * Known layout types map to their config classes, 10410001 maps to null, and every entry of
     * LAYOUTS maps to some class.
     */
    @Test
    public void configClassFollowsTheLayoutType() {
        assertEquals(QuickStartConfig.class, WidgetConfigs.getConfigClass(10110001));
        assertEquals(NotePadConfig.class, WidgetConfigs.getConfigClass(10310004));
        assertEquals(XBoardConfig.class, WidgetConfigs.getConfigClass(10210006));
        assertNull(WidgetConfigs.getConfigClass(10410001));
        for (int layout : LAYOUTS) assertNotNull(WidgetConfigs.getConfigClass(layout));
    }

    /**
     * With the stored count at 0, an ad unlock on a state-2 template must set its status to 0,
     * raise the count to 1 and show the use button. With the count at the limit, clicking the
     * ad-unlock area of another state-2 template must leave its status at 2.
     */
    @Test
    public void adUnlocksCountAgainstTheLimit() {
        AppUtils.putInt("", 0);
        WidgetDetailAct act = Robolectric.buildActivity(WidgetDetailAct.class, editor(10210004, 2)).setup().get();
        WidgetPinController presenter = (WidgetPinController) act.presenter;
        assertEquals(View.VISIBLE, act.findViewById(R.id.act_widget_detail_ad_root).getVisibility());
        // unlock is called directly rather than through an ad.
        new WidgetClickHandler(act, presenter.widgetConfig).unlock();
        assertEquals(0, presenter.getConfigStatus(presenter.widgetConfig));
        assertEquals(1, AppUtils.getInt("", 0));
        assertEquals(View.VISIBLE, act.findViewById(R.id.act_widget_detail_use_btn).getVisibility());

        AppUtils.putInt("", UnlockConfig.getUnlockLimit());
        WidgetDetailAct other = Robolectric.buildActivity(WidgetDetailAct.class, editor(10210007, 2)).setup().get();
        other.findViewById(R.id.act_widget_detail_ad_unlock_root).performClick();
        WidgetPinController otherPresenter = (WidgetPinController) other.presenter;
        assertEquals(2, otherPresenter.getConfigStatus(otherPresenter.widgetConfig));
    }

    /**
     * For a user without VIP, a state-1 template hides both Use and the ad unlock, and its VIP
     * button opens PayActivity2. After a user with vipType 1 is saved, a newly built editor must
     * show Use.
     */
    @Test
    public void vipOnlyTemplateShowsOnlyTheVipButtonUntilTheUserIsVip() {
        WidgetDetailAct act = Robolectric.buildActivity(WidgetDetailAct.class, editor(10310004, 1)).setup().get();
        assertEquals(View.GONE, act.findViewById(R.id.act_widget_detail_use_btn).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.act_widget_detail_ad_unlock_root).getVisibility());
        act.findViewById(R.id.act_widget_detail_vip_unlock_root).performClick();
        assertEquals(PayActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        UserInfo vip = new UserInfo("1");
        vip.vipInfo.vipType = 1;
        UserSession.save(vip);
        // A new editor is built because the first one was set up before the VIP user was saved.
        act = Robolectric.buildActivity(WidgetDetailAct.class, editor(10310004, 1)).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.act_widget_detail_use_btn).getVisibility());
        UserSession.clear();
    }

    /**
     * Two NotePadConfigs with different session ids must keep separate texts and alphas, with b
     * falling back to its own getAlpla value. Every key written to the sp_utils preferences must
     * start with session, which shows that values are keyed by session id.
     */
    @Test
    public void savedValuesAreKeptPerSessionId() {
        NotePadConfig a = new NotePadConfig();
        a.sessionId = "sessionA";
        NotePadConfig b = new NotePadConfig();
        b.sessionId = "sessionB";
        BaseConfig.ConfigStore.saveText(a, "first", "");
        BaseConfig.ConfigStore.saveText(b, "second", "");
        BaseConfig.Settings.setAlpha(a, 40);
        assertEquals("first", BaseConfig.ConfigStore.getText(a, "", ""));
        assertEquals("second", BaseConfig.ConfigStore.getText(b, "", ""));
        assertEquals(40, BaseConfig.ConfigStore.getAlpha(a));
        assertEquals(b.getAlpla(), BaseConfig.ConfigStore.getAlpha(b));
        assertFalse(app.getSharedPreferences("sp_utils", Context.MODE_PRIVATE).getAll().keySet().stream()
                .anyMatch(k -> !k.startsWith("session")));
    }
}
