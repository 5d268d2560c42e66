package app.core.widget;

// A screen that can show a waiting dialog.
public interface BaseView {
    void showDialog(String tip, boolean cancelable);

    void dismissDialog();

    void showProgress();
}
