/*
 * Holds the Application as the app-wide context, along with a main-thread Handler, in one
 * instance. attach must run first: it stores the application in every context field, in both
 * nested holders and in AppContext's holder, and reads the package name and channel. Until attach
 * runs, getContext returns null and appPackage and channel stay empty. init is a separate step
 * that starts crash reporting.
 */
package app.widget;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// The application-wide context holder, set up by the Application class.
public final class AppContext2 {
    /**
     * Created when the class loads; the holder constants here, in AppContext and in AppHolder all
     * point at this same object.
     */
    public static final AppContext2 instance = new AppContext2();
    public static boolean ready;
    public static boolean started;

    public Application app;
    public Application application;
    public Application staticApplication;
    public Context context;
    public Context appContext;
    public String appPackage = "";
    public String channel = "";
    /**
     * Built on the main looper at class load, so posted work runs on the UI thread; mainHandler is
     * the same object.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = handler;
    /**
     * provider and host are this instance under other names.
     */
    public final AppContext2 provider = this;
    public final AppContext2 host = this;

    public static AppContext2 getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void attach(Application application) {
        app = application;
        this.application = application;
        staticApplication = application;
        context = application;
        appContext = application;
        appPackage = application.getPackageName();
        channel = ChannelUtils.channel();
        // The unqualified name means the nested AppContextHolder below; AppContext's own holder of
        // the same name is set at the end of this method.
        AppContextHolder.context = application;
        Holder.app = application;
        AppContext.AppContextHolder.context = application;
    }

    // Work that waits for the user's privacy consent.
    public void init() {
        CrashReporter.init();
    }

    /**
     * Static aliases of the instance, plus a context field that only attach fills.
     */
    public static final class AppContextHolder {
        public static final AppContext2 INSTANCE = AppContext2.instance;
        public static final AppContext2 instance = AppContext2.instance;
        public static final AppContext2 view = AppContext2.instance;
        public static Context context;
    }

    public static final class Holder {
        public static final AppContext2 INSTANCE = AppContext2.instance;
        public static final AppContext2 instance = AppContext2.instance;
        public static Application app;
    }
}
