/*
 * One lazily created instance, reached through getInstance and the DispatcherHolder idiom, owns a
 * cached thread pool and a main-looper Handler. A task given to execute can call post to hand its
 * result back to the UI thread, as IconShareDialog does.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs work on a background pool (execute) or on the main thread (post).
public final class Dispatcher2 {
    /**
     * A cached pool reuses idle threads and creates new ones without a fixed limit, so queued
     * tasks can run at the same time.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static final class DispatcherHolder {
        public static final Dispatcher2 instance = new Dispatcher2();
    }

    public static Dispatcher2 getInstance() {
        return DispatcherHolder.instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void post(Runnable task) {
        main.post(task);
    }

    /**
     * Returns the same pool that execute uses, not a separate one.
     */
    public ExecutorService getExecutor() {
        return pool;
    }
}
