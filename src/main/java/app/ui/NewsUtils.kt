package app.ui

import java.time.format.DateTimeFormatter

/**
 * The names the screens and bindings call for what Constants holds.
 */
object NewsUtils {
    fun buildGoogleNewsUrl(link: String): String = Constants.buildGoogleNewsUrl(link)

    @JvmField
    val TIME_FORMATTER: DateTimeFormatter = Constants.TIME_FORMATTER

    @JvmField
    val timeFormatter: DateTimeFormatter = Constants.TIME_FORMATTER
}
