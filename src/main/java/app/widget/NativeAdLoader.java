package app.widget;

import app.widget.core.AdRuntime;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one native ad through the slot's waterfall (PreloadAdSelector / NativeAdController), from the smart start point
 * when the slot uses one.
 */
public final class NativeAdLoader {
    /** Requests waiting for the next native ad of a slot. */
    static final Map<String, Runnable> waiting = new HashMap<>();
    /** How many loads have started (a request can see whether the cache started one). */
    static int started;

    public static void loadNativeAd(Context context, int width, int height, String slotId, NativeAdListener listener) {
        started++;
        AdRuntime.init(context);
        AdConfig config = AdConfigManager.getCachedConfig();
        AdConfig.AdSlotInfo info = config == null ? null : config.getSlotInfo(slotId);
        if (info == null || !info.isSlotEnable || info.mSequenceFlow == null || info.mSequenceFlow.isEmpty()) {
            listener.onError(slotId + " " + AdErrorCode.INVALID_CONFIG);
            deliverWaiting(slotId);
            return;
        }
        AdRequest request = new AdRequest(slotId, AdConfig.KIND_NATIVE);
        request.slotName = info.slotName;
        AdSlot2[] slot = new AdSlot2[1];
        AdLoaderAdapter sink = new AdLoaderAdapter(null, new AdLoaderListener() {
            @Override
            public void renderInto(ViewRenderer renderer) {
                listener.onAdLoaded(new NativeAd(new AdAdapter(0, slot[0].adapterName), renderer));
                deliverWaiting(slotId);
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
                deliverWaiting(slotId);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        slot[0] = new AdSlot2(request, sink, new AdListenerHolder(width > 0 ? width : -1, height > 0 ? height : -1));
        slot[0].slotInfo = info;
        new PreloadAdSelector().loadAd(context, slot[0], info.mSequenceFlow, startIndex(slotId, info), null, true);
    }

    /** Where the waterfall starts: the first source, or the one the slot's AdSmartManager cursor points at. */
    static int startIndex(String slotId, AdConfig.SlotInfo info) {
        if (!info.isBestLineEnabled()) return 0;
        int size = info.mSequenceFlow.size();
        CachedObject state = ObjectCacheStore.INSTANCE.get(slotId);
        if (state == null || state.flowSize != size) {
            state = new CachedObject(slotId, size);
            ObjectCacheStore.memoryCache.put(slotId, state);
            ObjectCacheStore.INSTANCE.save(slotId, state);
        }
        return Math.max(0, Math.min(size - 1, size - 1 - state.cursor));
    }

    static void deliverWaiting(String slotId) {
        Runnable r = waiting.remove(slotId);
        if (r != null) r.run();
    }
}
