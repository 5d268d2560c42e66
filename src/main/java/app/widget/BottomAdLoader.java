package app.widget;

/**
 * The house native ad after a waterfall ran dry; with none to show, the request fails.
 */
public class BottomAdLoader {
    public final AdSlot2 slot;
    public final AdRequest request;
    public final AdData2 previous;
    public final String slotId;
    public final String traceId;

    public BottomAdLoader(AdSlot2 slot, AdRequest request, AdData2 previous, String slotId, String traceId) {
        this.slot = slot;
        this.request = request;
        this.previous = previous;
        this.slotId = slotId;
        this.traceId = traceId;
    }

    public void start(BottomAdCallback callback) {
        callback.onError(new AdData2(request, AdAdapter.NONE, AdErrorCode.NO_FILL, "", previous));
    }
}
