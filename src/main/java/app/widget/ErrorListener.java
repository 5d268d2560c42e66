package app.widget;

public interface ErrorListener {

    void onError(Throwable t, String message);
}
