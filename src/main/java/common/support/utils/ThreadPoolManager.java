package common.support.utils;

import app.widget.Dispatcher2;

// The app's background pool under another name.
public final class ThreadPoolManager {
    public static final class Holder {
        public static final ThreadPoolManager instance = new ThreadPoolManager();
    }

    public void execute(Runnable task) {
        Dispatcher2.getInstance().execute(task);
    }
}
