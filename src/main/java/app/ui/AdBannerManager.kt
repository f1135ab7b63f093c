/*
 * Builds and loads an adaptive banner into a given container, and holds the interstitial ad and
 * the callbacks that the ad callback classes read and write. loadBanner works out the width in dp,
 * derives a height from that width and the screen height, starts loading with the shared request
 * and adds the banner to the container. InterstitialLoadCallback fills interstitialAd and reports
 * results through the callback fields.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdBannerManager(
    val activity: Activity
) {
    /**
     * Null by default; the callback classes call these with ?.invoke(), so an unset callback is
     * skipped.
     */
    var onLoadedCallback: (() -> Unit)? = null
    var onFailedCallback: (() -> Unit)? = null
    var onClosedCallback: (() -> Unit)? = null

    /**
     * Built on the first read of adRequest and reused for every later load.
     */
    private val adRequestLazy = lazy {
        AdRequest.Builder().build()
    }
    val adRequest: AdRequest
        get() = adRequestLazy.value

    var adView: AdView? = null
    var interstitialAd: InterstitialAd? = null

    fun loadBanner(adViewGroup: ViewGroup) {
        val bannerView = AdView(activity).apply {
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            var widthPx = adViewGroup.width.toFloat()
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Above API level R the width comes from the window bounds minus the left and right
            // system bar insets; R and below use the display metrics. A container that is already
            // laid out wins either way, and the pixels are divided by density to give dp.
            val adWidth = (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val insetsWidth = insets.right + insets.left
                val density = Resources.getSystem().displayMetrics.density
                val adWidthPixels = bounds.width() - insetsWidth
                (if (widthPx == 0f) adWidthPixels.toFloat() else widthPx) / density
            } else {
                val outMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics)
                (if (widthPx == 0f) outMetrics.widthPixels.toFloat() else widthPx) / outMetrics.density
            }).toInt()

            // Adaptive banner: height follows the width, capped by 15% of the screen height and at least 50
            val appContext = activity.applicationContext ?: activity
            val resources = appContext.resources
            val displayMetrics = resources?.displayMetrics
            val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            adSize = (if (screenHeight == -1) {
                AdSize.INVALID
            } else {
                // Example: a 360 dp wide banner on an 800 dp tall screen gives maxHeight min(90,
                // 120) = 90 and widthBasedHeight round(360 / 320 * 50) = 56, so the size is 360 x
                // 56.
                val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                val widthBasedHeight = when {
                    adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                    adWidth > 632 -> 81
                    adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                    adWidth > 432 -> 68
                    else -> Math.round(adWidth / 320.0f * 50.0f)
                }
                AdSize(adWidth, Math.max(Math.min(widthBasedHeight, maxHeight), 50))
            })
            loadAd(adRequest)
        }
        adViewGroup.addView(bannerView)
    }
}
