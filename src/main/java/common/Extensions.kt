package common

import android.content.Context
import android.content.res.Configuration

/**
 * True only when the night bits say night, as AppUtils reads them.
 */
fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
