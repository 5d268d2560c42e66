package app.widget;

/**
 * Native load coordination: the failure callback name FeedAdLoader uses.
 */
public final class AdLoadCoordinator {
    public interface RequestCallback {
        void onAdError(AdData2 data);
    }
}
