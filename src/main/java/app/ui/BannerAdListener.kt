package app.ui

import com.google.android.gms.ads.AdListener

class BannerAdListener(
    private val owner: AdBannerManager
) : AdListener() {
    /**
     * Empty override: onAdLoaded() calls neither the superclass nor any owner callback.
     */
    override fun onAdLoaded() {
    }
}
