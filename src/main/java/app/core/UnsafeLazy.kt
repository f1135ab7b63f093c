/*
 * A Lazy with no synchronization. The first access runs the initializer and caches the result, but
 * concurrent first accesses may each run the initializer and see different values.
 */
package app.core

import app.common.Uninitialized
import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = Uninitialized.VALUE

    override val value: T
        get() {
            // The empty state is marked by Uninitialized.VALUE, not null, so an initializer that
            // returns null still runs only once.
            if (_value === Uninitialized.VALUE) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.VALUE

    override fun toString(): String =
        if (_value !== Uninitialized.VALUE) value.toString() else "Lazy value not initialized yet."
}
