// Stand-ins for the SDKs' session service provider and their flag values.
package app.runtime

import android.content.Context
import app.core.Provider
import app.oblanex.SessionManager

class SessionServiceProvider(sessionManager: Provider<SessionManager>, context: Provider<Context>) : Provider<Any?>

/** The flags as read here: no flag source is present, so every flag reads as unset. */
object FlagValues {
    fun get(): FlagValues = this

    fun value(): Any? = null

    fun numericValue(): Long = 0L
}
