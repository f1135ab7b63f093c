/*
 * A Lazy whose value is supplied up front, so it always reports itself as initialized.
 */
package app.core

import java.io.Serializable

class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
