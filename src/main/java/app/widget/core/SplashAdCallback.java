/*
 * Adapts the core SplashAdListener to an app.widget.SplashAdListener built for the given splash
 * activity, forwarding each of the four events one to one.
 */
package app.widget.core;

import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

/**
 * The first-launch splash's listener: the in-tree app.widget.SplashAdListener (count-down, next screen).
 */
public class SplashAdCallback implements SplashAdListener {
    public final app.widget.SplashAdListener listener;

    public SplashAdCallback(SplashActivity activity) {
        this.listener = new app.widget.SplashAdListener(activity);
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        // The AdInfo is dropped; the inner listener always receives null on load.
        listener.onAdLoaded(null);
    }

    @Override
    public void onError(String msg) {
        listener.onError(msg);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdDismiss() {
        listener.onAdDismiss();
    }
}
