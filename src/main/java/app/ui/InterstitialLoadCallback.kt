/*
 * Passes interstitial load results to an AdBannerManager. A failure runs onFailedCallback; a
 * success attaches AdDismissCallback, stores the ad on the manager, then runs onLoadedCallback, so
 * the ad is already set when that callback runs.
 */
package app.ui

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val owner: AdBannerManager
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        owner.onFailedCallback?.invoke()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.run {
            setFullScreenContentCallback(AdDismissCallback(owner))
            owner.interstitialAd = this
        }
        owner.onLoadedCallback?.invoke()
    }
}
