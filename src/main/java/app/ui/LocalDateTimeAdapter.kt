package app.ui

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter : v9.m_2<LocalDateTime>() {
    override fun a(reader: v9.r_2): LocalDateTime? {
        // Throws DateTimeParseException if the text is not an ISO local date-time.
        return LocalDateTime.parse(reader.N(), formatter)
    }

    override fun e(writer: v9.x_2, value: LocalDateTime?) {
        writer.S(formatter.format(value))
    }

    companion object {
        /**
         * No offset or zone; reads and writes use the same format.
         */
        private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
