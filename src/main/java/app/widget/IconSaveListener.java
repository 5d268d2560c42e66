package app.widget;

// The icons were handed to the launcher.
public class IconSaveListener extends DialogListener {
    public final IconSetPresenter presenter;

    public IconSaveListener(IconSetPresenter presenter) {
        this.presenter = presenter;
    }
}
