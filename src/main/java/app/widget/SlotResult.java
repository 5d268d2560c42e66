package app.widget;

/**
 * A slot's loaded native ad and when it goes stale.
 */
public class SlotResult {
    public final NativeAd ad;
    public final long expireTime;

    public SlotResult(NativeAd ad, long expireTime) {
        this.ad = ad;
        this.expireTime = expireTime;
    }
}
