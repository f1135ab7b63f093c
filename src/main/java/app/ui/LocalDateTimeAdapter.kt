/*
 * Moshi adapter that stores LocalDateTime as an ISO-8601 local date-time string with no offset;
 * reading a string of any other shape throws DateTimeParseException.
 */
package app.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        return LocalDateTime.parse(reader.nextString(), formatter)
    }

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writer.value(formatter.format(value))
    }

    companion object {
        private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
