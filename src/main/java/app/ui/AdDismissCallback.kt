package app.ui

import com.google.android.gms.ads.FullScreenContentCallback

class AdDismissCallback(
    private val owner: AdBannerManager
) : FullScreenContentCallback() {
    /**
     * Forwards the dismissal to onClosedCallback; nothing happens while it is null.
     */
    override fun onAdDismissedFullScreenContent() {
        owner.onClosedCallback?.invoke()
    }
}
