package app.widget

/**
 * The ad loaders AdActivity needs. Reading commonInter before the interstitial module is registered throws.
 */
object AdCache {
    lateinit var commonInter: InterstitialLoader
}
