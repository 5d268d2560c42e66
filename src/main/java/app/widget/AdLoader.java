package app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the ad loaders: each kind of loader takes the one entry its waterfall calls (native: load(request, holder,
 * callback); full-screen: load(request, callback); splash: loadAd(callback, index)). Called with no loader behind it, an
 * entry reports a config error. load(activity, ...) is the hot-start splash that AdActivity shows.
 */
public class AdLoader {
    public Context context;
    public AdConfig.AdUnitConfig unitConfig;
    public AdConfig.AdUnitConfig config;
    public AdConfig.AdUnitConfig adUnitConfig;

    public AdLoader() {
    }

    public AdLoader(Context context, AdConfig.AdUnitConfig unitConfig) {
        this.context = context;
        this.unitConfig = unitConfig;
        this.config = unitConfig;
        this.adUnitConfig = unitConfig;
    }

    public Context getContext() {
        return context;
    }

    public AdPlatform getPlatform() {
        return null;
    }

    public AdAdapter getAdapter() {
        AdPlatform platform = getPlatform();
        return platform != null ? platform : AdAdapter.NONE;
    }

    public AdAdapter createAdapter() {
        return getAdapter();
    }

    public void load(AdRequest request, AdListenerHolder holder, BaseAdLoader.FullAdCallback callback) {
        callback.onAdLoaded(new AdData2(request, createAdapter(), AdErrorCode.INVALID_CONFIG, ""));
    }

    public void load(AdRequest request, LoadCallback callback) {
        callback.onFailed(new AdData(request, getAdapter(), AdErrorCode.INVALID_CONFIG, ""));
    }

    public void loadAd(LoadCallback callback, int index) {
        loadAd((LoadListener) callback, index);
    }

    public void loadAd(LoadListener listener, int index) {
        load((LoadCallback) listener, index);
    }

    public void load(LoadCallback callback, int index) {
        callback.onFailed(String.valueOf(AdErrorCode.INVALID_CONFIG));
    }

    /** Shows a splash ad of slotId (else of slotId2) in the container. */
    public void load(Activity activity, String slotId, String slotId2, ViewGroup container, AdListener listener) {
        SplashAdManager.load(activity, slotId, slotId2, container, new AdApi.AdLoadListener() {
            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(new AdInfo(slotId));
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdSkipped() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdClosed() {
                listener.onAdDismiss();
            }
        });
    }

    /** What a splash loader reports to. */
    public interface LoadListener {
    }

    /** What a splash or full-screen loader reports to. */
    public abstract static class LoadCallback extends SplashAdManager.LoadCallbackImpl implements AdLoadListener {
        @Override
        public void onClicked() {
        }

        @Override
        public void onFailed(String msg) {
        }

        @Override
        public void onSkipped() {
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onFailed(AdData data) {
            onFailed(String.valueOf(data));
        }

        public void onLoaded(AdReward ad) {
        }
    }

    /** What a native loader reports to. */
    public abstract static class FullAdCallback extends AdCallbackAdapter {
        public abstract void onLoadStart();

        @Override
        public void onLoadFailed() {
            onLoadStart();
        }
    }
}
