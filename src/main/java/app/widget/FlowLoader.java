package app.widget;

import android.content.Context;

/**
 * Loads a slot for SlotLoader: one native ad through the slot's waterfall; the outcome goes to listener.
 */
public abstract class FlowLoader {
    public final Context context;
    public SlotCallbackBridge listener;
    public AdConfig.SlotInfo slotInfo;
    public int flowIndex;

    protected FlowLoader(Context context) {
        this.context = context;
    }

    public void loadNext() {
        NativeAdLoader.loadNativeAd(context, -1, -1, listener.slotId, listener);
    }

    public void notifyFailure(String slotId, int code) {
        listener.onError(slotId + " " + code);
    }
}
