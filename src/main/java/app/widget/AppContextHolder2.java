/*
 * Holds a static Context and gives lazy, shared access to one AdNodeCache, stored in
 * AdNodeCache.instance and created on first request under a class lock. The nested Holder builds
 * one AppContextHolder2 when that class is first loaded.
 */
package app.widget;

import android.content.Context;

public class AppContextHolder2 {
    public static Context context;

    public static class Holder {

        public static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    }

    public static AdNodeCache getInstance() {
        AdNodeCache cache;
        if (AdNodeCache.instance != null) {
            cache = AdNodeCache.instance;
        } else {
            // The second null check, made while holding the class lock, stops two threads that
            // both saw null from each creating a cache; only the first thread to enter stores one.
            synchronized (AdNodeCache.class) {
                if (AdNodeCache.instance != null) {
                    cache = AdNodeCache.instance;
                } else {
                    cache = new AdNodeCache();
                    AdNodeCache.instance = cache;
                }
            }
        }
        return cache;

    }
}
