package common

import android.content.Context
import app.ui.AppUtils

/**
 * True only when the night bits say night, as AppUtils reads them.
 */
fun Context.isDarkMode(): Boolean = AppUtils.isDarkMode(this)
