package app.ui

class BannerAdListener(
    private val owner: AdBannerManager
) : c4.c_2() {
    /**
     * Empty override: e() calls neither the superclass nor any owner callback.
     */
    override fun e() {
    }
}
