/*
 * Bridges one slot's native-ad load to SlotLoader's state map and the caller's callback. A load
 * stores a result that expires TTL after arrival and marks the state 2, and an error marks it 3;
 * the callback is told either way, even when the slot has no tracked state.
 */
package app.widget;

/**
 * Keeps SlotLoader's state of a slot in step with its load, and passes the outcome on.
 */
public class SlotCallbackBridge implements NativeAdListener {
    /** A loaded slot ad stays usable this long. */
    public static final long TTL = 30 * 60 * 1000L;
    public final SlotLoader loader;
    public final String slotId;
    public final SlotLoader.SlotLoadCallback callback;

    public SlotCallbackBridge(SlotLoader loader, String slotId, SlotLoader.SlotLoadCallback callback) {
        this.loader = loader;
        this.slotId = slotId;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        // The state may be absent, in which case only the callback is updated.
        SlotLoader.SlotState state = loader.slotStates.get(slotId);
        // With the 30-minute TTL, an ad loaded at time t expires at t + 1,800,000 ms.
        SlotResult result = new SlotResult(ad, System.currentTimeMillis() + TTL);
        if (state != null) {
            state.slotResult = result;
            state.state = 2;
        }
        // The status change is reported before the result, so callbacks see the flag first.
        callback.onStatusChanged(true);
        callback.onResultLoaded(result);
    }

    @Override
    public void onError(String msg) {
        SlotLoader.SlotState state = loader.slotStates.get(slotId);
        // The earlier slotResult is left unchanged on error; only the state is set.
        if (state != null) state.state = 3;
        callback.onStatusChanged(false);
        callback.onError(msg);
    }

    @Override
    public void onAdClicked() {
        callback.onClick();
    }
}
