// Stand-ins for the measurement SDK's component base, its network client and the other types its tasks name.
package app.measurement.tasks

abstract class MeasurementComponent(@JvmField val context: AppContext)

class AppBridge(@JvmField val context: AppContext)

class NetworkClient(@JvmField val owner: ComponentOwner)

class ComponentOwner(@JvmField val component: Any?)

interface DeferredDispatcher {
    fun dispatch(timestamp: Long)
}

object ThreadAssert {
    /** There is no worker thread here, so every thread passes. */
    @JvmStatic
    fun check() {}
}

interface FlagSupplier {
    fun get(): Any?
}
