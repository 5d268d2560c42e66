package app.widget;

/**
 * A native loader's callback seen under every name the loaders cast it to.
 */
public abstract class AdCallbackAdapter implements BaseAdLoader.FullAdCallback, AdLoadCoordinator.RequestCallback, AdLoadDispatcher.ResultCallback {
    @Override
    public void onAdError(AdData2 data) {
        onAdLoaded(data);
    }
}
