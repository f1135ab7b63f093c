/*
 * Shows a caller-supplied banner ad view inside a popup dialog with three buttons. onCreate
 * inflates ad_banner_popup, detaches the ad view from any current parent and adds it to the banner
 * container, then wires the buttons. The positive button gets ToggleClickListener and the negative
 * button gets NavigationClickListener, each built from this dialog and 1. The neutral button calls
 * goNotificationSetting on the activity.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.main.NavigationClickListener
import app.ui.main.ToggleClickListener
import com.google.android.gms.ads.AdView
import com.taiwan.brknews.R

class AdBannerDialog(
    private val activity: Activity,
    private val adView: AdView?,
    @JvmField val onPositiveClick: () -> Unit,
    @JvmField val onNegativeClick: () -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_banner_popup)
        // must detach parent before addView
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        findViewById<LinearLayout>(R.id.ad_banner_container)!!
            .addView(adView)
        findViewById<TextView>(R.id.button_positive)!!.setOnClickListener(ToggleClickListener(this, 1))
        findViewById<TextView>(R.id.button_neutral)!!.setOnClickListener {
            activity.goNotificationSetting()
        }
        findViewById<TextView>(R.id.button_negative)!!.setOnClickListener(NavigationClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
