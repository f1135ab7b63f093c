/*
 * Reads and writes app settings in a private SharedPreferences file named after the package, and
 * looks up the active network through ConnectivityManager. Alarm sound, vibration and the
 * quiet-hours window fall back to defaults when unset. The open count cycles for the review
 * prompt, and the stored app info is decoded from JSON with Moshi to get its id.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import androidx.core.content.edit
import com.news.base.network.pojo.AppDTO
import java.time.LocalTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okio.Buffer

class AppPreferences(
    context: Context,
    moshi: Moshi
) {
    val pref: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    val appDtoAdapter: JsonAdapter<AppDTO> = moshi.adapter(AppDTO::class.java)
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    fun activeNetwork(): Network? = connectivityManager?.activeNetwork

    fun incrementOpenCount() {
        pref.edit {
            // Cycles 0, 1, 2, 3, 0 and so on: once the stored count is a positive multiple of 3,
            // the next call resets it to 0.
            val newCount = if (getOpenedCount() > 0 && getOpenedCount() % 3 == 0) 0 else getOpenedCount() + 1
            putInt("PREF_APP_OPENED_COUNT", newCount)
        }
    }

    fun getOpenedCount(): Int {
        return pref.getInt("PREF_APP_OPENED_COUNT", 0)
    }

    fun isAlarmSoundOn(): Boolean {
        return pref.getBoolean("PREF_IS_ON_ALARM_SOUND", false)
    }

    fun isAlarmVibrateOn(): Boolean {
        return pref.getBoolean("PREF_IS_ON_ALARM_VIBRATE", true)
    }

    fun getAlarmBlockedEnd(): LocalTime {
        val default = LocalTime.of(8, 0)
        val timeString = default.format(Constants.TIME_FORMATTER)
        // The default is formatted with TIME_FORMATTER, so stored and default strings go through
        // the same parse; a stored string in another pattern throws DateTimeParseException.
        return LocalTime.parse(pref.getString("PREF_ALARM_BLOCKED_END_TIME", timeString), Constants.TIME_FORMATTER)
    }

    fun getAlarmBlockedStart(): LocalTime {
        val default = LocalTime.of(23, 0)
        val timeString = default.format(Constants.TIME_FORMATTER)
        return LocalTime.parse(pref.getString("PREF_ALARM_BLOCKED_START_TIME", timeString), Constants.TIME_FORMATTER)
    }

    fun getAppInfoId(): Long? {
        return pref.getString("PREF_APP_INFO", null)?.let {
            // parse the stored JSON; the whole document must be consumed
            val buffer = Buffer()
            buffer.writeUtf8(it)
            val reader = JsonReader.of(buffer)
            val dto = appDtoAdapter.fromJson(reader)
            // Trailing content after the first JSON value fails here instead of being ignored; an
            // absent string gives null, and so does a JSON null.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            dto
        }?.id
    }
}
