/*
 * Base class for the theme and wallpaper tab tests: one local server for all tests of a class,
 * plus an ad module and runtime registered before each test. waitFor() polls a condition while
 * running the main looper. reloadTabs() overrides one server answer with n generated tabs, reloads
 * and waits for the pager to show them, and always resets the answer. host() puts a fragment into
 * a bare themed FragmentActivity.
 */
package com.dl.zuimei.desk.icon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dl.zuimei.desk.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.widget.core.AdRuntime;
import app.widget.core.InterstitialAdModule;
import app.widget.core.Modules;
import stubs.server.LocalServer;

// Shared by the theme and wallpaper tests: the stub server, waiting for its answers, a fragment host.
public abstract class TabSupport {
    /**
     * Static and started once per test class, so a subclass's tests share one server and its
     * answers.
     */
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void installAds() {
        Modules.register(new InterstitialAdModule());
        AdRuntime.init(RuntimeEnvironment.getApplication());
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds of idle plus 20 ms sleep, about 5 s of real time. The final idle and
        // assert let a condition that turns true in the last round pass and fail one that never
        // does.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    // Has the stub answer `bean` with n tabs of category `id`, reloads and waits until the pager shows n pages.
    static void reloadTabs(Fragment tab, String bean, int n, String id, Runnable reload) {
        // For n = 2 and id "5" the body is
        // {"tab":[{"title":"T","category_one_id":"5"},{"title":"T","category_one_id":"5"}]}.
        server.answer(bean, "{\"tab\":[" + String.join(",", Collections.nCopies(n, "{\"title\":\"T\",\"category_one_id\":\"" + id + "\"}")) + "]}");
        try {
            reload.run();
            ViewPager pager = tab.requireView().findViewById(R.id.home_frag_voice_list_vp);
            // The adapter count and the child count are both required, so the pages must be
            // created as views, not just counted.
            waitFor(() -> pager.getAdapter().getCount() == n && pager.getChildCount() == n);
        } finally {
            // In a finally, so the override is dropped even when the wait fails.
            server.answer(bean, null);
        }
    }

    static FragmentActivity host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the not-yet-created activity so it applies before setup() inflates
        // any views.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously; the idle then runs whatever the fragment
        // posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
