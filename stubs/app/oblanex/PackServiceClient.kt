// Stand-ins for the asset-pack SDK's client of the pack service: its connection, the service interface, logger and callbacks.
package app.oblanex

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import app.shared.TaskSource

class PackServiceClient(@JvmField val packageName: String, @JvmField val connection: PackServiceConnection) {
    companion object {
        @JvmField
        val logger = PackLogger("PackServiceClient")

        /** No call options are set here. */
        @JvmStatic
        fun options(): Bundle = Bundle()

        @JvmStatic
        fun chunkBundle(appVersionCode: Int, packName: String, sessionId: String, fileIndex: Int): Bundle =
            Bundle().apply {
                putInt("app_version_code", appVersionCode)
                putString("module_name", packName)
                putString("session_id", sessionId)
                putInt("file_index", fileIndex)
            }

        /** One entry per pack: its name and its size. */
        @JvmStatic
        fun packsBundle(packSizes: Map<String, Long>): Bundle =
            Bundle().apply { for ((name, size) in packSizes) putLong(name, size) }
    }
}

/** The bound service, null until the connection is made. */
class PackServiceConnection {
    @JvmField
    var service: PackServiceBinder? = null
}

interface PackServiceBinder {
    @Throws(RemoteException::class)
    fun cancelDownloads(packageName: String, modules: List<Bundle>, options: Bundle, callback: ServiceCallback)

    @Throws(RemoteException::class)
    fun notifyChunkTransferred(packageName: String, chunk: Bundle, options: Bundle, callback: ServiceCallback)

    @Throws(RemoteException::class)
    fun syncPacks(packageName: String, packs: Bundle, callback: SyncPacksCallback)
}

class PackLogger(private val tag: String) {
    fun error(error: Throwable, format: String, vararg args: Any?) {
        Log.e(tag, String.format(format, *args), error)
    }
}

/** The service's reply to a call; the null array of either type only picks the overload. */
class ServiceCallback {
    constructor(client: PackServiceClient, source: TaskSource, overload: ByteArray?)
    constructor(client: PackServiceClient, source: TaskSource, overload: CharArray?)
}

class SyncPacksCallback(client: PackServiceClient, source: TaskSource)
