// Stand-ins for the signals SDK's client info, signal data and sources, network monitor and uptime holder.
package signals

import android.net.NetworkCapabilities
import javax.inject.Provider
import tasks.PendingResult

class ClientInfo(private val clientId: String?, private val version: String?, private val gmsVersion: Long) {
    fun clientId() = clientId

    fun version() = version

    fun gmsVersion() = gmsVersion
}

class SignalData(
    private val deviceId: String?,
    private val deviceStatus: Int,
    private val deviceOptOut: Boolean,
    private val integrity: String?,
) {
    fun deviceId() = deviceId

    fun deviceStatus() = deviceStatus

    fun deviceOptOut() = deviceOptOut

    fun integrity() = integrity
}

/** For each of the base and extra signals: a task that may be ready, and a fallback for when it is not. */
class SignalSources(
    @JvmField val baseTask: PendingResult<SignalData>,
    @JvmField val baseFallback: Provider<SignalData>,
    @JvmField val extraTask: PendingResult<SignalData>,
    @JvmField val extraFallback: Provider<SignalData>,
)

class NetworkMonitor {
    @JvmField
    var capabilities: NetworkCapabilities? = null
}

class UptimeHolder(@JvmField val value: Long)
