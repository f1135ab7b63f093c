/*
 * Wraps a Throwable in a serializable Failure so the exception can be read back from any value.
 * exceptionOrNull returns the exception for a Failure and null for anything else, including null.
 */
package app.core

import java.io.Serializable

class Result<T> : Serializable {
    class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? {
            return if (value is Failure) value.exception else null
        }
    }
}
