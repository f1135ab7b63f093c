package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import com.taiwan.brknews.R
import h5.cq0

object AppUtils {
    fun getAppName(context: Context): String {
        return with(context.applicationInfo) {
            // labelRes 0 means no label resource, so the plain label is used.
            if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDividerDecoration(context: Context): DividerItemDecoration {
        return DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(context.getDrawable(R.drawable.divider)!!)
        }
    }

    fun Activity.getStringOrEmpty(integer: Int?): String {
        // A null id gives an empty string without any resource lookup.
        return integer?.let { this.getString(it) } ?: ""
    }

    fun Context.isDarkMode(): Boolean {
        // Only the night bits are compared; undefined or any other value counts as light.
        return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        ) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    fun Context.openUrl(url: String) {
        // Custom Tabs launch intent
        val intent = Intent(Intent.ACTION_VIEW)
        val builder = cq0()
        // The session extra must be present, even as a null binder, for browsers to treat this as
        // a Custom Tabs intent.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        // 0 is the library's default share state.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val customTabsIntent = o.c_2(intent, null)
        // The URL goes on the built intent, so it is set after construction and before launch.
        customTabsIntent.a.data = Uri.parse(url)
        c0.a_2.a_3.b(this, customTabsIntent.a, null)
    }
}
