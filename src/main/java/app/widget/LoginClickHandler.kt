/*
 * Starts a login through UserSession on every click of the view.
 */
package app.widget

import android.view.View

object LoginClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {
        UserSession.requestLogin()
    }
}
