/*
 * Confirm handler for clearing cached user data. It shows a dialog through the activity, asks
 * UserSession to clear the cache, then dismisses the loading dialog and shows a toast when the
 * result comes back.
 */
package app.widget

import com.dl.zuimei.desk.icon.setting.ui.SettingActivity

/**
 * 清除缓存回调
 */
class ClearCacheCallback(
    private val activity: SettingActivity
) : ConfirmDialog.Callback {

    override fun onConfirm() {
        activity.showDialog(StringHelper.decode(""), false)
        UserSession.clearCache(object : ResultListener {
            override fun onSuccess() {
                // On success, the dismissal and toast are held back by one second on the app's
                // main handler, so the loading dialog stays up at least that long; the failure
                // path below runs at once.
                AppContext.Holder.instance.handler.postDelayed({
                    LoadingDialogManager.DialogHolder.INSTANCE.dismissDelayed()
                    ToastHelper.showErrorToast(StringHelper.decode(""))
                }, 1000L)
            }

            override fun onFailure(message: String?) {
                LoadingDialogManager.DialogHolder.INSTANCE.dismissDelayed()
                ToastHelper.showErrorToast(StringHelper.decode(""))
            }
        })
    }

    /**
     * Cancelling does nothing, because no dialog or request has been started yet.
     */
    override fun onCancel() {
    }
}
