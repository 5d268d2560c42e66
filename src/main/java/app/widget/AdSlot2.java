package app.widget;

/**
 * A native ad request in progress: the request, its sink, the slot config and the source being tried.
 */
public class AdSlot2 {
    public final AdRequest request;
    public final AdRequest info;
    public final AdSink sink;
    public final AdSink adType;
    public final AdListenerHolder extras;
    public AdConfig.SlotInfo slotInfo;
    /** 1 = take a cached node and drop it from the cache, 2 = cache what loads, 3 = no cache. */
    public int mode = 3;
    public String adapterName;
    /** The request that took over this one's loaded ad from the cache. */
    public AdSlot2 boundSlot;

    public AdSlot2(AdRequest request, AdSink sink, AdListenerHolder extras) {
        this.request = request;
        this.info = request;
        this.sink = sink;
        this.adType = sink;
        this.extras = extras;
    }
}
