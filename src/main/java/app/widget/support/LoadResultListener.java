package app.widget.support;

import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;

// Result of the reward-ad preload of the theme detail; a failed load may be tried again at once.
public class LoadResultListener {
    public final ThemeDetailActivity activity;
    public final long loadTime;

    public LoadResultListener(ThemeDetailActivity activity, long loadTime) {
        this.activity = activity;
        this.loadTime = loadTime;
    }

    public void onResult(boolean loaded) {
        if (!loaded && ThemeDetailActivity.lastLoadTime == loadTime) {
            ThemeDetailActivity.lastLoadTime = 0L;
        }
    }
}
