package app.widget;

public interface ResultListener {

    void onSuccess();

    void onFailure(String message);
}
