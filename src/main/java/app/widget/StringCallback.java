package app.widget;

public interface StringCallback {
    void onResult(String result);
}
