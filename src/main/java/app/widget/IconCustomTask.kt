/*
 * Confirm handler that shows a loading dialog if the network is available. It then creates an
 * IconShareDialog with the given items and a callback that dismisses that loading dialog on
 * success.
 */
package app.widget

import com.dl.zuimei.desk.icon.ui.act.IconCustomActivity

class IconCustomTask(
    private val activity: IconCustomActivity,
    private val items: ArrayList<*>
) : ConfirmDialog.DialogListener {
    override fun onConfirm(): Boolean {
        if (NetworkUtils.isNetworkAvailable()) {
            SdkHelper.showLoadingDialog(activity.getActivity(), StringHelper.decode(""))
        }
        val shareDialog = IconShareDialog()
        shareDialog.setItems(items)
        shareDialog.callback = IconCustomTaskCallback()
        return true
    }
}
