/*
 * Holds one lazily built VideoProxy per process, reached through Holder.INSTANCE, whose files go
 * in a "video" folder in the app cache dir.
 */
package app.widget;

import java.io.File;

// The video cache of the wallpaper preview.
public class VideoCache {
    public static class Holder {
        public static final VideoCache INSTANCE = new VideoCache();
    }

    private VideoProxy proxy;

    /**
     * The method is synchronized so two callers cannot both see null and build two proxies.
     */
    public synchronized VideoProxy getProxy() {
        if (proxy == null) {
            proxy = new VideoProxy(new File(AppContext2.instance.getContext().getCacheDir(), "video"));
        }
        return proxy;
    }
}
