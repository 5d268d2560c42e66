/*
 * Static helpers used from widget screens through the companion object. They register and
 * unregister a broadcast receiver on the application context, keep per-widget listeners in
 * Tracker, open the VIP page, show toasts, throttle clicks to one per half second, and check the
 * account, sending the user to login when none is signed in. The throttle's last time lives in
 * shared companion state, so all callers share one window.
 */
package app.widget

import android.content.BroadcastReceiver
import android.content.IntentFilter

/**
 * 广播接收器工具
 */
class ReceiverUtils {
    companion object Helper {
        val instance = this
        /**
         * Time of the last accepted isAllowed call in epoch milliseconds; the starting value of 0
         * lets the first call through.
         */
        private var lastAllowedAt = 0L

        fun unregisterReceiver(receiver: BroadcastReceiver) {
            AppContext.Holder.instance.appContext.unregisterReceiver(receiver)
        }

        fun clear(widgetId: String) {
            Tracker.unregister(widgetId)
        }

        fun openVipPage(from: String) {
            Logger3.log(from)
            VipHelper.open(AppContext.Holder.instance.context)
        }

        // One open per half second (double taps open nothing twice).
        fun isAllowed(): Boolean {
            val now = System.currentTimeMillis()
            // A call at 1000 ms after one accepted at 700 ms is refused and leaves the stored time
            // at 700, so the next accepted call comes at 1200 or later.
            if (now - lastAllowedAt < 500L) return false
            lastAllowedAt = now
            return true
        }

        fun reportError(message: String) {
            ToastHelper.showErrorToast(message)
        }

        fun showMessage(message: String) {
            ToastHelper.showErrorToast(message)
        }

        fun addCallback(widgetId: String, callback: OnClientPostListener) {
            Tracker.register(widgetId, callback)
        }

        /**
         * The filter holds one action, so the receiver only gets broadcasts with that action.
         * Registering and unregistering both use the same application context.
         */
        fun registerReceiver(receiver: BroadcastReceiver) {
            val filter = IntentFilter()
            filter.addAction(StringHelper.decode(""))
            AppContext.Holder.instance.appContext.registerReceiver(receiver, filter)
        }

        /**
         * With no current user this shows a toast, starts login and returns false; callers stop on
         * false.
         */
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

        /**
         * Same as bindAccount, but also shows a toast after binding.
         */
        fun bindAccountWithLog(accountId: String): Boolean {
            if (!isAccountReady()) return false
            UserSession.bindAccount(accountId)
            ToastHelper.showErrorToast(StringHelper.decode(""))
            return true
        }
    }
}
