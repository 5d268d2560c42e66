/*
 * Collects the status bar, navigation bar and keyboard settings for one activity in a Config, then
 * applies them to that activity's window. Callers use create, set options such as statusBar, and
 * then call commit. The setters only store values, and the window changes only inside commit.
 */
package app.core.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// Status / navigation bar look of a screen (colour, dark icons) and its keyboard mode.
public final class BarBuilder {
    public final Activity activity;
    public final Config config = new Config();
    /**
     * When true, commit applies config.keyboardMode even if config.keyboardEnabled is false.
     */
    public boolean keyboardTempEnabled;

    private BarBuilder(Activity activity) {
        this.activity = activity;
    }

    public static BarBuilder create(Activity activity) {
        return new BarBuilder(activity);
    }

    /**
     * Only records the values, so nothing on screen changes until commit.
     */
    public BarBuilder statusBar(boolean darkFont, float contentAlpha) {
        config.darkStatusFont = darkFont;
        config.statusBarContentAlpha = contentAlpha;
        return this;
    }

    public void commit() {
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect;
        // with statusBarColor left at 0 the bar is transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(config.statusBarColor);
        View decor = window.getDecorView();
        // ORs onto the existing visibility flags so earlier ones are kept, and the layout flags
        // let the content draw under the status bar.
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The light status bar flag exists from API 23 and the light navigation bar flag from API
        // 26; older devices skip them.
        if (config.darkStatusFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (config.darkNavigationFont && Build.VERSION.SDK_INT >= 26) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
        // With neither keyboard switch on, the window's current soft input mode is left as it is.
        if (config.keyboardEnabled || keyboardTempEnabled) window.setSoftInputMode(config.keyboardMode);
    }

    public static final class Config {
        public boolean darkStatusFont;
        public float statusBarContentAlpha;
        public boolean darkNavigationFont;
        public float navigationBarContentAlpha;
        public int statusBarColor;
        public boolean keyboardEnabled;
        /**
         * By default the window resizes for the keyboard and keeps the keyboard hidden.
         */
        public int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }
}
