/*
 * An unchecked RuntimeException subclass that carries only a message and no cause.
 */
package app.core

class UninitializedException(
    message: String
): RuntimeException(message)
