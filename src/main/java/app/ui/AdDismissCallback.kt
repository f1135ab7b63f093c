package app.ui

class AdDismissCallback(
    private val owner: AdBannerManager
) : z8.a_2() {
    /**
     * Forwards k() to onClosedCallback; nothing happens while it is null.
     */
    override fun k() {
        owner.onClosedCallback?.invoke()
    }
}
