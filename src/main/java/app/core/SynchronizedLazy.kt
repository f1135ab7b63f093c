/*
 * A Lazy that runs its initializer at most once, using double-checked locking on the instance
 * itself. A volatile read of _value serves callers once the value is set, without locking. Only
 * callers that find the value unset take the monitor, and they check again before running the
 * initializer.
 */
package app.core

import app.common.Uninitialized
import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T, lock: Any?, mask: Int) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = Uninitialized.VALUE
    // The instance itself is the monitor; the lock and mask arguments are not used
    private val lock = this

    override val value: T
        get() {
            val cachedValue = _value
            if (cachedValue !== Uninitialized.VALUE) {
                @Suppress("UNCHECKED_CAST")
                return cachedValue as T
            }

            return synchronized(lock) {
                // Checked again under the lock, because another thread may have stored the value
                // while this one was waiting.
                val lockedValue = _value
                if (lockedValue !== Uninitialized.VALUE) {
                    @Suppress("UNCHECKED_CAST")
                    (lockedValue as T)
                } else {
                    // If the initializer throws, _value stays unset and the monitor is released,
                    // so a later access runs the initializer again.
                    val typedValue = initializer!!()
                    // initializer is not volatile, but it is only read and cleared inside the
                    // monitor, so every thread sees it consistently.
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.VALUE

    override fun toString(): String =
        if (_value !== Uninitialized.VALUE) value.toString() else "Lazy value not initialized yet."
}
