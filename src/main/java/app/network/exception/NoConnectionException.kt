package app.network.exception

import java.io.IOException

/**
 * Raised when a call is made while no network is active.
 */
class NoConnectionException : IOException()
