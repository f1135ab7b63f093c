/*
 * Stateless UI helpers that return the app label, build a vertical list divider, read resource
 * strings (a null id gives an empty string), check night mode and open a URL in a Custom Tab.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.DividerItemDecoration
import com.taiwan.brknews.R

object AppUtils {
    fun getAppName(context: Context): String {
        return with(context.applicationInfo) {
            // A labelRes of 0 means the manifest label is a literal, so it is read from
            // nonLocalizedLabel instead of resources.
            if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDividerDecoration(context: Context): DividerItemDecoration {
        return DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(context.getDrawable(R.drawable.divider)!!)
        }
    }

    fun getStringOrEmpty(activity: Activity, resId: Int?): String {
        // A null resId returns "" without touching resources.
        return resId?.let { activity.getString(it) } ?: ""
    }

    fun getString(context: Context, resId: Int?): String {
        return resId?.let { context.getString(it) } ?: ""
    }

    fun isDarkMode(context: Context): Boolean {
        // Masking uiMode keeps only the night bits; only UI_MODE_NIGHT_YES counts as dark, and
        // undefined or any other value counts as light.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        ) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    fun openUrl(context: Context, url: String) {
        // Custom Tabs launch intent: a null session, instant apps on and the default share state.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
