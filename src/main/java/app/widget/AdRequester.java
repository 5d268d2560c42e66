package app.widget;

import app.widget.core.AdRuntime;

import android.content.Context;

/**
 * A native ad for a page: taken from NativeAdCache (within its load and show limits), or the next one it loads.
 */
public final class AdRequester {
    public static void request(Context context, int width, int height, String slotId, AdLoader.LoadCallback callback) {
        AdRuntime.init(context);
        NativeAdCache cache = NativeAdCache.getInstance();
        NativeAd ad = cache.takeAd(slotId, false);
        if (ad != null) {
            callback.onLoaded(ad);
            cache.preload(slotId, 1);
            return;
        }
        NativeAdLoader.waiting.put(slotId, () -> {
            NativeAd next = cache.takeAd(slotId, false);
            if (next != null) callback.onLoaded(next);
            else callback.onFailed(String.valueOf(AdErrorCode.NO_FILL));
        });
        int started = NativeAdLoader.started;
        cache.preload(slotId, 1);
        if (NativeAdLoader.started == started) NativeAdLoader.deliverWaiting(slotId);
    }
}
