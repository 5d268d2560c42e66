package app.widget;

// The crop screen as its presenter sees it.
public interface ImageCropContract {
}
