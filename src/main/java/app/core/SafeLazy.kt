package app.core

import app.common.Uninitialized
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free lazy value: racing threads may each run the initializer, but only one result is ever
 * published.
 */
class SafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    companion object {
        private val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "y")
    }

    // Looked up by name through VALUE_UPDATER
    @Volatile
    private var y: Any? = Uninitialized.VALUE

    /**
     * The Uninitialized sentinel lets null be a cached value.
     */
    override val value: T
        get() {
            val value = y
            if (value !== Uninitialized.VALUE) {
                @Suppress("UNCHECKED_CAST")
                value as T
                return value
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Only the first thread to swap out the sentinel keeps its value; the others drop
                // theirs.
                if (VALUE_UPDATER.compareAndSet(this, Uninitialized.VALUE, newValue)) {
                    // The initializer is cleared only after y is set, so a thread that sees null
                    // here can read y.
                    initializer = null
                    return newValue
                }
            }

            // Another thread won the race or already finished; its value is returned.
            @Suppress("UNCHECKED_CAST")
            return y as T
        }

    override fun isInitialized(): Boolean = y !== Uninitialized.VALUE

    override fun toString(): String =
        if (y !== Uninitialized.VALUE) value.toString() else "Lazy value not initialized yet."
}
