/*
 * Drives the app's start-up and home screen on the host against the local server, which a fresh
 * instance serves for each test. coldStart() resets the process-wide start flags, builds the
 * splash, accepts any showing privacy dialog and waits for the next activity the app starts.
 * home() and several tests then build MainActivity from that intent, so every home-screen test
 * goes through the same start. Some tests override one server answer with a JSON body and reset it
 * to null at the end. Others change the logged-in session and clear it at the end. The service and
 * content-page tests build their components directly, without a start.
 */
package com.dl.zuimei.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dl.zuimei.desk.icon.ui.act.MainActivity;
import com.dl.zuimei.desk.icon.ui.act.SplashActivity;
import com.dl.zuimei.desk.icon.ui.frag.ThemeFrag;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2A3;
import com.dl.zuimei.desk.icon.ui.service.ProcessProtectService;
import com.google.android.material.tabs.TabLayout;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;
import com.sdk.globals.payment.ui.PayGuideActivity;
import com.sdk.globals.payment.ui.ve.PayPriceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.screens.layout.pages.activities.ContentPage0Activity;
import app.ui.screens.layout.pages.activities.ContentPage7Activity;
import app.widget.AppContext2;
import app.widget.CosConfig;
import app.widget.SdkUtils;
import app.widget.UserSession;
import standin.Billing;
import stubs.server.LocalServer;

/** The start-up, the home screen with its four tabs, the keep-alive service, the static pages. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Recreated in setUp for each test and stopped in tearDown, so one test's server doesn't carry
     * over to the next.
     */
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each step is 50 ms of real sleep plus 250 ms of main-looper time; settle(2) gives 100 ms
     * real and 500 ms looper time.
     */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    // The launcher activity as the user meets it: agree to the privacy step (asked once a process), then wait.
    // A new process has not synced the server time nor started the SDKs yet.
    private Intent coldStart(Activity[] splashOut) throws Exception {
        CosConfig.getInstance().serverTime = 0L;
        AppContext2.ready = false;
        AppContext2.started = false;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cast requires the latest dialog, if any, to be an AlertDialog. When none is shown,
        // the splash goes on without a click.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // A one-element array acts as an out parameter, so callers can inspect the splash after it
        // has handed over.
        splashOut[0] = splash;
        return nextStarted();
    }

    // The next activity the app starts, waited for.
    private Intent nextStarted() throws Exception {
        Intent next = null;
        // At most 40 single steps, about 10 s of looper time; returns null if nothing was started
        // by then.
        for (int i = 0; i < 40 && next == null; i++) {
            settle(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static ThemeFrag themeTab(MainActivity main) {
        // The first ThemeFrag among the home screen's fragments, or null if it hasn't been added
        // yet.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof ThemeFrag) return (ThemeFrag) f;
        return null;
    }

    private MainActivity home() throws Exception {
        // MainActivity is built from the intent the splash started, so it gets the same extras as
        // in a real start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, coldStart(new Activity[1])).setup().get();
        settle(2);
        return main;
    }

    @Test
    public void coldStartAsksPrivacyThenGoesOnToMainActivity() throws Exception {
        Activity[] splash = new Activity[1];
        Intent next = coldStart(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
        // The splash's ad container must hold exactly one child view once the start has moved on.
        assertEquals(1, ((ViewGroup) splash[0].findViewById(R.id.ad_container)).getChildCount());
        assertFalse(SdkUtils.getDeviceToken().isEmpty());
    }

    @Test
    public void forcePageOnOpensTheVipGuideThatOpensThePayPageAndWhoseBackLeadsHome() throws Exception {
        // Overrides the common config so the start takes the forced VIP path; reset to null at the
        // end of the test.
        server.answer("ServerCommonConfig", "{\"force_vip\":1,\"show_force_page\":1,\"is_open_first_splash\":1,\"splash_type\":2}");
        Activity[] splash = new Activity[1];
        Intent guide = coldStart(splash);
        assertEquals(PayGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, ((ViewGroup) splash[0].findViewById(R.id.ad_container)).getChildCount());
        PayGuideActivity page = Robolectric.buildActivity(PayGuideActivity.class, guide).setup().get();
        page.findViewById(R.id.pay_guide_open_btn).performClick();
        // Read without waiting, so the guide's button must start the pay page synchronously in
        // performClick.
        assertEquals(PayActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.onBackPressed();
        // Back on the guide starts the home screen asynchronously, hence the wait.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        server.answer("ServerCommonConfig", null);
    }

    // The start fetches the pay config, so the theme tab shows the server's coupon before any pay page opens.
    @Test
    public void themeTabShowsTheServersCouponFromTheStart() throws Exception {
        // The bundled config with function_open flipped to 1. replace() matches only that exact
        // text, so any other spacing would leave the config unchanged.
        String config = new String(LocalServer.class.getResourceAsStream("/stubserver/ServerConfigInfo.json").readAllBytes());
        server.answer("ServerConfigInfo", config.replace("\"function_open\":0", "\"function_open\":1"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, coldStart(new Activity[1])).setup();
        settle(2);
        // After the start's fetches have settled, the home screen runs through pause and resume so
        // whatever it does on resume sees the fetched config.
        home.pause().resume();
        ThemeFrag theme = themeTab(home.get());
        assertEquals(View.VISIBLE, theme.requireView().findViewById(R.id.main_vip_red_package_view).getVisibility());
        server.answer("ServerConfigInfo", null);
    }

    // From the start, the pay page shows the server's prices under the host's locale, and an order left
    // unpaid counts down on the theme tab.
    @Test
    public void payPageFromTheStartPlacesAnOrderThatCountsDownOnTheThemeTab() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, coldStart(new Activity[1])).setup();
        MainActivity main = home.get();
        settle(2);
        // Logs a user in before paying; cleared at the end so later tests start without a session.
        UserSession.save(new UserInfo("31"));
        // Counting before, so the check below asserts exactly one new order, whatever earlier
        // tests left in the list.
        int orders = Billing.orders.size();
        PayActivity2.launch(main, "");
        PayActivity2 pay = Robolectric.buildActivity(PayActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Polls the page's loaded flag for up to 40 steps before reading the price.
        for (int i = 0; i < 40 && !pay.configLoaded; i++) settle(1);
        assertEquals("68.0", ((PayPriceView) pay.findViewById(R.id.pay_layout_price_view1)).priceText.getText().toString());
        pay.findViewById(R.id.pay_layout_open_btn_top).performClick();
        // Waits while the page reports a payment in progress, again for up to 40 steps.
        for (int i = 0; i < 40 && pay.paying; i++) settle(1);
        assertEquals(orders + 1, Billing.orders.size());
        pay.finish();
        // The unpaid order is only expected on the theme tab after the home screen resumes.
        home.pause().resume();
        ThemeFrag theme = themeTab(main);
        assertEquals(View.VISIBLE, theme.requireView().findViewById(R.id.main_vip_order_view).getVisibility());
        assertEquals(View.GONE, theme.requireView().findViewById(R.id.main_vip_guide_view).getVisibility());
        UserSession.clear();
    }

    @Test
    public void homeHasFourTabsAndBackReturnsToTheFirstTabThenExitsOnSecondPress() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the third tab without smooth scrolling; the tab strip follows the pager.
        pager.setCurrentItem(2, false);
        assertEquals(2, tabs.getSelectedTabPosition());
        // Trace: back on tab 2 returns to tab 0, a back on tab 0 doesn't finish the activity, and
        // a second back on tab 0 does.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstLaunchEnablesTheAliasWidgetProviders() throws Exception {
        // Pinning is reported as supported before the start, which this test expects to enable the
        // aliased 2x2 provider.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        home();
        int state = app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, LocalWidgetProvider2x2A3.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state);
    }

    @Test
    public void keepAliveServicePostsItsForegroundNotificationAndIsSticky() {
        ProcessProtectService service = Robolectric.buildService(ProcessProtectService.class).create().get();
        // Called directly with flags 0 and start id 1, as a first start would be.
        int mode = service.onStartCommand(new Intent(app, ProcessProtectService.class), 0, 1);
        assertEquals(Service.START_STICKY, mode);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        // A second instance gets a null intent and start id 2, as the system delivers when it
        // restarts a sticky service; it must still post a foreground notification.
        ProcessProtectService restarted = Robolectric.buildService(ProcessProtectService.class).create().get();
        restarted.onStartCommand(null, 0, 2);
        assertNotNull(shadowOf(restarted).getLastForegroundNotification());
    }

    @Test
    public void staticContentPagesShowTheirLayouts() {
        // Each page counts as set up when the content frame holds exactly one child, the inflated
        // layout.
        for (Class<? extends Activity> page : new Class[]{ContentPage0Activity.class, ContentPage7Activity.class}) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
        }
    }
}
