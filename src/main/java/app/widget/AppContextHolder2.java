package app.widget;

import android.content.Context;

public class AppContextHolder2 {
    public static Context context;

    public static class Holder {

        public static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    }

    public static AdNodeCache getInstance() {
        AdNodeCache obj;
        if (AdNodeCache.instance != null) {
            obj = AdNodeCache.instance;
        } else {
            synchronized (AdNodeCache.class) {
                if (AdNodeCache.instance != null) {
                    obj = AdNodeCache.instance;
                } else {
                    obj = new AdNodeCache();
                    AdNodeCache.instance = obj;
                }
            }
        }
        return obj;

    }
}
