package app.widget;

// The icons were handed to the launcher.
public class IconSaveListener implements IconShareDialog.Callback {
    public final IconSetPresenter presenter;

    public IconSaveListener(IconSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        SdkHelper.dismissLoadingDialog();
        ToastHelper.showErrorToast(StringHelper.decode(""));
    }
}
