/*
 * A thread-safe Lazy that does not lock. Several threads may run the initializer at the same time,
 * but a compare-and-set on _value lets only the first result stick, and every caller then returns
 * that stored value. Uninitialized.VALUE marks the empty state, so null is a valid result.
 */
package app.core

import app.common.Uninitialized
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    companion object {
        private val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "_value")
    }

    // Looked up by name through VALUE_UPDATER
    @Volatile
    private var _value: Any? = Uninitialized.VALUE

    override val value: T
        get() {
            val value = _value
            // Fast path: once a value is stored, it is returned without touching the initializer.
            if (value !== Uninitialized.VALUE) {
                @Suppress("UNCHECKED_CAST")
                value as T
                return value
            }

            // The field is read once into a local, because a thread that wins the race may clear
            // it at any moment.
            val initializerValue = initializer
            if (initializerValue != null) {
                // This may run in several threads at once, and a losing thread's newValue is
                // thrown away. If the initializer throws, _value stays unset and a later access
                // tries again.
                val newValue = initializerValue()
                if (VALUE_UPDATER.compareAndSet(this, Uninitialized.VALUE, newValue)) {
                    // The initializer is cleared only after _value is set, so a thread that sees null
                    // here can read _value.
                    initializer = null
                    return newValue
                }
            }

            // Reached when the compare-and-set failed or the initializer was already cleared. In
            // both cases another thread has already stored _value.
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.VALUE

    override fun toString(): String =
        if (_value !== Uninitialized.VALUE) value.toString() else "Lazy value not initialized yet."
}
