package app.widget

import android.content.BroadcastReceiver
import android.content.IntentFilter

/**
 * 广播接收器工具
 */
class ReceiverUtils {
    companion object Helper {
        fun addCallback(widgetId: String, callback: OnClientPostListener) {
            Tracker.register(widgetId, callback)
        }

        fun registerReceiver(receiver: BroadcastReceiver) {
            val filter = IntentFilter()
            filter.addAction(StringHelper.decode(""))
            AppContext.Holder.instance.appContext.registerReceiver(receiver, filter)
        }

        fun isAccountReady(): Boolean {
            val userId = UserSession.currentUser()
            if (userId == null) {
                ToastHelper.showErrorToast(StringHelper.decode(""))
                UserSession.requestLogin()
                return false
            }
            return true
        }

        fun bindAccount(accountId: String): Boolean {
            if (!isAccountReady()) return false
            UserSession.bindAccount(accountId)
            return true
        }

        fun bindAccountWithLog(accountId: String): Boolean {
            if (!isAccountReady()) return false
            UserSession.bindAccount(accountId)
            ToastHelper.showErrorToast(StringHelper.decode(""))
            return true
        }
    }
}
