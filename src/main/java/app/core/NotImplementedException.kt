/*
 * Extends Error rather than Exception, so handlers that catch only Exception do not catch it.
 */
package app.core

class NotImplementedException(
    message: String
) : Error(message)
