/*
 * Decoded error body; errors stays null when the field is absent.
 */
package app.network.result

data class UnsplashError(
    val errors: List<String>? = null
)
