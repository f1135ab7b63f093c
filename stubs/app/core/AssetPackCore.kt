// Stand-ins for the asset-pack SDK's core types: its provider wrappers, remote task base and service stub.
package app.core

import android.os.IBinder
import app.shared.TaskSource

/** A source of one value; nothing here asks a provider for it. */
interface Provider<T>

/** Wraps a provider so that it is resolved once. */
class DoubleCheck<T>(provider: Provider<T>) : Provider<T>

/** Stands in for a provider that is set later, once, through [delegate]. */
class DelegateProvider<T> : Provider<T> {
    @JvmField
    var delegate: Provider<T>? = null
}

/** A call to the remote service; its outcome goes to the task source it is given. */
abstract class RemoteTask(source: TaskSource) {
    abstract fun execute()
}

/** Turns a service binder into the service interface. */
interface BinderInterfaceFactory {
    fun fromBinder(binder: IBinder): Any?
}

object ServiceStub {
    /** A local stand-in has no proxy: the binder itself is the interface, and null stays null. */
    @JvmStatic
    fun asInterface(binder: IBinder?): Any? = binder
}
