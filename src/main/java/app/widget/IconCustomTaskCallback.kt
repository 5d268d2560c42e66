/*
 * On share success, dismisses the loading dialog and shows an error-style toast.
 */
package app.widget

open class IconCustomTaskCallback : IconShareDialog.Callback {
    override fun onSuccess() {
        SdkHelper.dismissLoadingDialog()
        ToastHelper.showErrorToast(StringHelper.decode(""))
    }
}
