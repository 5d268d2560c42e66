/*
 * Runs the ad engine's start-up once per process. The application context goes into every static
 * holder first. Then expired slots are cleaned, ads are preloaded from the cached config, and the
 * two ad SDKs are initialised, in that order. A null context does nothing.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

import app.widget.AdConfigManager;
import app.widget.AdFailureTracker;
import app.widget.AnalyticsBackend;
import app.widget.AppContextHolder2;
import app.widget.DefaultAnalyticsSink;
import app.widget.EventTracker;
import app.widget.ExpiredSlotCleaner;
import app.widget.GdtInitTask;
import app.widget.JsonUtils;
import app.widget.KsSdkManager;
import app.widget.ObjectCacheStore;
import app.widget.PrefStore;

/**
 * Starts the ad engine once: its stores, the ad config, the ad SDKs. activity is the screen that shows the splash.
 */
public final class AdRuntime {
    /**
     * Not assigned here; callers set it to the activity that shows the splash.
     */
    public static Activity activity;
    private static Context context;

    public static void init(Context ctx) {
        // A second call returns at once. A null ctx also returns without marking init as done, so
        // a later call with a real context still runs.
        if (context != null || ctx == null) return;
        // The application context is preferred over an activity so the holders do not keep a
        // screen alive; ctx is used only when it has none.
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context = app;
        // Unlike the holders below, PrefStore keeps a context that was already set.
        if (PrefStore.context == null) PrefStore.context = app;
        AdFailureTracker.appContext = app;
        ObjectCacheStore.context = app;
        AdConfigManager.context = app;
        AppContextHolder2.context = app;
        EventTracker.sink = new DefaultAnalyticsSink(new AnalyticsBackend());
        // These steps run only after every holder above has its context.
        ExpiredSlotCleaner.INSTANCE.run();
        JsonUtils.preloadAds(AdConfigManager.getCachedConfig(), "");
        KsSdkManager.getInstance().init(app);
        new GdtInitTask(app).run();
    }
}
