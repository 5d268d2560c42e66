package app.widget;

// Follows the state of an upload task.
public interface StateListener {
    void onStateChanged(RequestState state);
}
