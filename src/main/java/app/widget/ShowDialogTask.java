/*
 * Deferred step that shows the holder's interstitial ad on the activity; the ad is read when run,
 * and nothing happens if it is absent, the activity is null or the activity is finishing.
 */
package app.widget;

import android.app.Activity;

public class ShowDialogTask implements Runnable {

    public final InterstitialAdLoader holder;
    public final Activity activity;

    public ShowDialogTask(InterstitialAdLoader holder,Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (holder.interstitialAd != null && activity != null && !activity.isFinishing()) {
            holder.interstitialAd.show(activity);
        }
    }

}
