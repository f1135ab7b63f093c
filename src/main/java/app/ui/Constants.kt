package app.ui

import java.time.format.DateTimeFormatter

object Constants {
    fun buildGoogleNewsUrl(link: String): String {
        return "https://news.google.com" + link.removePrefix(".")
    }

    /**
     * 12-hour pattern in the default locale; stored times must be parsed with it.
     */
    val TIME_FORMATTER = DateTimeFormatter.ofPattern("hh:mm a")
}
