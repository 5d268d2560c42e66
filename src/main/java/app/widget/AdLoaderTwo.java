/*
 * Loads exactly as its parent does but reports the SECONDARY adapter. Its show action runs
 * InterstitialShowTask with the activity that is resumed when show is called.
 */
package app.widget;

import android.content.Context;

/**
 * GDT interstitial shown full screen.
 */
public class AdLoaderTwo extends AdLoaderOne {
    public AdLoaderTwo(Context context, AdConfig.AdConfigItem item) {
        super(context, item);
    }

    @Override
    public AdAdapter getAdapter() {
        return AdAdapter.SECONDARY;
    }

    @Override
    AdAction action(WinAd win) {
        return new AdAction() {
            @Override
            public int getType() {
                return 536871041;
            }

            @Override
            public void show() {
                // The activity is looked up at show time rather than at load time, so it can be
                // null if no activity is resumed then.
                new InterstitialShowTask(win, AppContextHolder.getResumedActivity()).run();
            }
        };
    }
}
