/*
 * An unchecked exception with no message or cause. It is open, so other types can extend it.
 */
package app.core

open class NoWhenBranchException : RuntimeException()
