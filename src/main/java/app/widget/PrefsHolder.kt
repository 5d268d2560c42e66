/*
 * Holds a private-mode SharedPreferences that is created lazily from ContextProvider's context on
 * the first access of prefs.value.
 */
package app.widget

import android.content.Context
import android.content.SharedPreferences

object PrefsHolder {
    /**
     * The decoded results are discarded; only the decode calls run.
     */
    init {
        StringHelper.decode("")
        StringHelper.decode("")
        StringHelper.decode("")
        StringHelper.decode("")
        StringHelper.decode("")
        StringHelper.decode("")
    }

    @JvmField val prefs: Lazy<SharedPreferences> = lazy { ContextProvider.Holder.instance.context.getSharedPreferences(StringHelper.decode(""), Context.MODE_PRIVATE) }

}
