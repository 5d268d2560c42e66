package app.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Runs a splash request through the splash waterfall (AdSlotLoader) and shows the loaded ad in the screen's container.
 * Only one splash runs at a time: the loaders' callbacks find the current one (it is their listener too).
 */
public final class SplashAdManager implements AdRequest.Listener, AdLoadManager.Callback, AdApi.AdLoadListener {
    static SplashAdManager current;
    final Activity activity;
    final String slotId2;
    final ViewGroup container;
    final AdApi.AdLoadListener listener;

    SplashAdManager(Activity activity, String slotId2, ViewGroup container, AdApi.AdLoadListener listener) {
        this.activity = activity;
        this.slotId2 = slotId2;
        this.container = container;
        this.listener = listener;
    }

    /** Loads a splash of slotId, else (when slotId2 is given) of slotId2, into the container. */
    public static void load(Activity activity, String slotId, String slotId2, ViewGroup container, AdApi.AdLoadListener listener) {
        current = new SplashAdManager(activity, slotId2, container, listener);
        AdSlotLoader.loadAd(activity, slotId, current);
    }

    @Override
    public void onError(String msg) {
        if (TextUtils.isEmpty(slotId2)) {
            current = null;
            listener.onError(msg);
        } else {
            load(activity, slotId2, null, container, listener);
        }
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdSkipped() {
        current = null;
        listener.onAdSkipped();
    }

    @Override
    public void onAdClosed() {
        current = null;
        listener.onAdClosed();
    }

    @Override
    public void onAdLoaded(SplashAd ad) {
        if (container == null) {
            onError(String.valueOf(AdErrorCode.NOT_READY));
            return;
        }
        ad.show(container);
        onAdShow();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    /** A splash loader's callback under the names the GDT splash loader uses; a loaded ad goes to listener. */
    public abstract static class LoadCallbackImpl extends AdLoadListenerImpl {
        public SplashAdManager listener = current;

        public abstract void onSkipped();

        public void onLoadFailed(String msg) {
            onFailed(msg);
        }
    }
}
