package app.widget.core

import app.widget.InterstitialLoader

/**
 * The registered ad modules. Reading commonInter before the interstitial module is registered throws.
 */
object Modules {
    lateinit var commonInter: InterstitialLoader

    @JvmStatic
    fun register(module: Any) {
        if (module is AdModule) module.install()
    }
}
