package app.widget;

/**
 * Receives a full-screen loader's failure.
 */
public interface AdLoadListener {
    void onFailed(AdData data);
}
