package app.widget;

public interface ResultListener {

    void onResult(PayResult result);
}
