// Stand-ins for the measurement SDK's app context and the parts of it that the tasks in this package reach.
package app.measurement.tasks

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AppContext(@JvmField val androidContext: Context, @JvmField val analytics: AnalyticsLogger, val featureFlags: FeatureFlags) {
    val settings = MeasurementSettings()
    val logger = MeasurementLogger()
    val deepLinkHelper = DeepLinkHelper(this)

    @JvmField
    val services = ServiceRegistry()

    @JvmField
    var componentCount = 0

    @JvmField
    val initCount = AtomicInteger()

    private val userAttributes = HashMap<String, UserAttribute>()

    /** A null attribute removes the key. */
    fun setUserAttribute(key: String, attribute: UserAttribute?) {
        if (attribute == null) userAttributes.remove(key) else userAttributes[key] = attribute
    }
}

class MeasurementSettings {
    @JvmField
    val deferredDeepLinkChecked = AtomicBoolean()
}

class MeasurementLogger {
    @JvmField
    val info = LogChannel(Log.INFO)

    @JvmField
    val warn = LogChannel(Log.WARN)

    @JvmField
    val error = LogChannel(Log.ERROR)
}

class LogChannel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "Measurement", message)
    }

    fun logValues(message: String, first: Any?, second: Any?) {
        log("$message: $first, $second")
    }

    fun logException(message: String, error: Throwable) {
        log("$message: $error")
    }
}

/** Hands each logged event to its listener. */
class AnalyticsLogger(private val listener: EventListener) {
    fun logEvent(origin: String, name: String, params: Bundle) {
        listener.onEvent(origin, name, params)
    }
}

class DeepLinkHelper(@JvmField val context: AppContext)

/** The flags that are on; any other reads as off. */
class FeatureFlags(private val enabled: Set<Any>) {
    fun isEnabled(appId: String?, flag: Any): Boolean = flag in enabled

    companion object {
        @JvmField
        val FEATURE_FLAG = Any()
    }
}

class ServiceRegistry {
    val preferences = PreferenceStore()
}

class PreferenceStore {
    private val values = HashMap<String, Any>()

    @JvmField
    var lastKey: String? = null

    /** A null value removes the key. */
    fun putValue(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    /** The store is ready once built. */
    fun ensureReady() {}
}

class UserAttribute(val appId: String?, val value: String, val timestamp: Long)
