/*
 * Presenter typed to ImageCropContract; the view goes straight to Presenter's constructor.
 */
package app.widget;

public class ImageCropPresenter extends Presenter<ImageCropContract> {
    public ImageCropPresenter(ImageCropContract view) {
        super(view);
    }
}
