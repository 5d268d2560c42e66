package app.widget;

/**
 * A splash loader's listener under the names the Pangle splash classes use; a loaded ad goes to callback.
 */
public abstract class AdLoadListenerImpl implements AdLoader.LoadListener {
    public AdLoadManager.Callback callback = SplashAdManager.current;

    public abstract void onClicked();

    public abstract void onFailed(String msg);

    public abstract void onClosed();

    public void onLoadFail(String msg) {
        onFailed(msg);
    }

    public void onAdClicked() {
        onClicked();
    }

    public void onAdClosed() {
        onClosed();
    }
}
