package app.ui

import java.time.format.DateTimeFormatter
import java.util.Locale

object Constants {
    fun buildGoogleNewsUrl(link: String): String {
        return "https://news.google.com" + link.removePrefix(".")
    }

    /**
     * 12-hour pattern with fixed English AM/PM, so a stored time reads back in any locale; stored
     * times must be parsed with it.
     */
    val TIME_FORMATTER = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
}
