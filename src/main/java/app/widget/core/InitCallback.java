package app.widget.core;

// Told when the start-up SDK init has run.
public interface InitCallback {
    void onResult(boolean result);
}
