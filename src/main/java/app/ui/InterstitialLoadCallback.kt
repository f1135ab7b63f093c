package app.ui

class InterstitialLoadCallback(
    private val owner: AdBannerManager
) : k4.b_2() {
    override fun a(adError: c4.k_2) {
        owner.onFailedCallback?.invoke()
    }

    /**
     * The dismiss callback is attached before the ad is stored and onLoadedCallback runs.
     */
    override fun b(interstitialAd: Any) {
        (interstitialAd as k4.a_2).run {
            this.b(AdDismissCallback(owner))
            owner.interstitialAd = this
        }
        owner.onLoadedCallback?.invoke()
    }
}
