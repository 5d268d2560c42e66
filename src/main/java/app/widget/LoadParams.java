package app.widget;

/**
 * A full-screen ad request moving down its slot's waterfall.
 */
public class LoadParams {
    public final AdRequest request;
    public final AdCallback callback;
    public AdConfig.SlotInfo slotInfo;
    /** Smart start-point slot thresholds (mode 2). */
    public AdConfig.AdBestLine bestLine;
    public int index;
    /** 1 = in order, 2 = from the smart start point, 3 = batch. */
    public int mode = 1;
    /** 1 = a cached ad is taken out of the cache, 2 = it stays. */
    public int loadType = 1;

    public LoadParams(AdRequest request, AdCallback callback) {
        this.request = request;
        this.callback = callback;
    }
}
