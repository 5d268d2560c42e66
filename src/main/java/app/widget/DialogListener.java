package app.widget;

// The custom icons were handed to the launcher.
public class DialogListener implements IconShareDialog.Callback {
    @Override
    public void onSuccess() {
        SdkHelper.dismissLoadingDialog();
        ToastHelper.showErrorToast(StringHelper.decode(""));
    }
}
