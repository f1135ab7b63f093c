// Stand-in for the Kotlin runtime's private "not initialized yet" marker that the lazy copies in app.core compare against.
package app.common

object Uninitialized {
    @JvmField
    val VALUE = Any()
}
