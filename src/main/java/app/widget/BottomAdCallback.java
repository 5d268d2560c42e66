package app.widget;

/**
 * Reports the house native ad's outcome to the request.
 */
public class BottomAdCallback {
    public final BottomAdLoader loader;

    public BottomAdCallback(BottomAdLoader loader) {
        this.loader = loader;
    }

    public void onError(AdData2 error) {
        loader.slot.sink.onError(error);
        EventTracker.logNoFill();
    }
}
