package app.widget;

/**
 * Native load dispatch: the result callback name TencentNativeAdEngine uses.
 */
public final class AdLoadDispatcher {
    public interface ResultCallback {
        void onAdLoaded(AdData2 data);
    }
}
