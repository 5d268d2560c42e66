/*
 * load checks that an activity and a unit config exist, records the request, then asks the GDT SDK
 * for one full-width, auto-height express ad. When the ad loads, the host's listener receives a
 * SplashAd whose show places the view in the container, renders it and schedules the shared close
 * runnable. Exposure is tracked and clicks go to the callback. The timer and onADClosed share one
 * close runnable, so callback.onClosed runs once whichever path comes first.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Splash from a GDT native express ad: the view fills the splash container for five seconds, then the splash closes.
 */
public final class ExpressAdLoader extends AdLoader {
    /**
     * Used as the key for request and show tracking; loading itself uses unitConfig.adUnitId.
     */
    public final String placementId;

    public ExpressAdLoader(Context context, AdConfig.AdUnitConfig config, String placementId) {
        super(context, config);
        this.placementId = placementId;
    }

    @Override
    public void load(LoadCallback callback, int index) {
        // The express ad is built on an activity, so with no activity (or no unit config) the load
        // fails at once with NOT_READY.
        Activity activity = AppContextHolder.getCurrentActivity();
        if (activity == null || unitConfig == null) {
            callback.onFailed(String.valueOf(AdErrorCode.NOT_READY));
            return;
        }
        EventTracker.trackRequest(placementId, AdPlatform.EXPRESS.mName);
        // closes once: after 5 s on screen, or when the ad closes first
        Runnable close = new Runnable() {
            // Set on the first run, so a later call from the other path does nothing.
            boolean closed;

            @Override
            public void run() {
                if (!closed) {
                    closed = true;
                    callback.onClosed();
                }
            }
        };
        // Render success and render failure are not acted on; the splash closes through the timer
        // or onADClosed.
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), unitConfig.adUnitId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                callback.onFailed(error.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first ad is used; loadAD(1) asks for a single one.
                NativeExpressADView view = list.get(0);
                // With no listener, nothing can receive the splash, so it is reported as a
                // failure.
                if (callback.listener == null) {
                    callback.onFailed(String.valueOf(AdErrorCode.NOT_READY));
                    return;
                }
                callback.listener.onAdLoaded(new SplashAd() {
                    @Override
                    public void show(ViewGroup container) {
                        // Clears earlier content so the ad view is the container's only child.
                        container.removeAllViews();
                        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        view.render();
                        // The five-second delay starts when show is called, before render or
                        // exposure are reported.
                        new Handler(Looper.getMainLooper()).postDelayed(close, 5000);
                    }
                });
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                // The show is tracked on exposure, not inside show(), so only ads the SDK reports
                // as exposed are counted.
                EventTracker.trackShow(placementId, AdPlatform.EXPRESS.mName);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                callback.onClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                close.run();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }
        }).loadAD(1);
    }
}
