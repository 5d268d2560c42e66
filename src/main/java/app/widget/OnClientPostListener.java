package app.widget;

// Receives the in-app events posted through Tracker under the key it registered for.
public interface OnClientPostListener {
    void onPost(String event);
}
