package app.widget;

public interface LifecycleCallbacks {

    void onStart();

    void onStop();
}
