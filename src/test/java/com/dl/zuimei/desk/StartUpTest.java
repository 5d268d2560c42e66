package com.dl.zuimei.desk;

import static org.junit.Assert.assertEquals;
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
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dl.zuimei.desk.icon.ui.act.MainActivity;
import com.dl.zuimei.desk.icon.ui.act.SplashActivity;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2A3;
import com.dl.zuimei.desk.icon.ui.service.ProcessProtectService;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.screens.layout.pages.activities.ContentPage0Activity;
import app.ui.screens.layout.pages.activities.ContentPage7Activity;
import stubs.server.LocalServer;

/** J1-J4 and J42: the start-up, the home screen with its four tabs, the keep-alive service, the static pages. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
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

    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    // The launcher activity as the user meets it: agree to the privacy step (asked once a process), then wait.
    private Intent coldStart(Activity[] splashOut) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            settle(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        splashOut[0] = splash;
        return next;
    }

    private MainActivity home() throws Exception {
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
    }

    @Test
    public void homeHasFourTabsAndBackReturnsToTheFirstTabThenExitsOnSecondPress() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        assertEquals(2, tabs.getSelectedTabPosition());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstLaunchEnablesTheAliasWidgetProviders() throws Exception {
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        home();
        int state = app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, LocalWidgetProvider2x2A3.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state);
    }

    @Test
    public void keepAliveServicePostsItsForegroundNotificationAndIsSticky() {
        ProcessProtectService service = Robolectric.buildService(ProcessProtectService.class).create().get();
        int mode = service.onStartCommand(new Intent(app, ProcessProtectService.class), 0, 1);
        assertEquals(Service.START_STICKY, mode);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void staticContentPagesShowTheirLayouts() {
        for (Class<? extends Activity> page : new Class[]{ContentPage0Activity.class, ContentPage7Activity.class}) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
        }
    }
}
