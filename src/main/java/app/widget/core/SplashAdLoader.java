/*
 * Bridges SplashAdManager's load listener to a SplashAdListener: errors and clicks pass through, a
 * shown ad is reported as loaded, and skipping and closing both become a dismiss.
 */
package app.widget.core;

import android.app.Activity;
import android.view.ViewGroup;

import app.widget.AdApi;
import app.widget.SplashAdManager;

/**
 * The cold-start splash: a splash of slotId (else slotId2) through the splash waterfall into the container.
 */
public class SplashAdLoader {
    public void load(Activity activity, String slotId, String slotId2, ViewGroup container, SplashAdListener listener) {
        AdRuntime.init(activity);
        SplashAdManager.load(activity, slotId, slotId2, container, new AdApi.AdLoadListener() {
            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }

            @Override
            public void onAdShow() {
                // Reported when the ad shows, not when it loads, with an AdInfo always built from
                // slotId, whichever of the two slots served.
                listener.onAdLoaded(new AdInfo(slotId));
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdSkipped() {
                // Skipping and closing are not told apart; each calls onAdDismiss.
                listener.onAdDismiss();
            }

            @Override
            public void onAdClosed() {
                listener.onAdDismiss();
            }
        });
    }
}
