package app.widget;

public interface ProgressListener2 {

    void onProgress(int progress);
}
