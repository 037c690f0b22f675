/*
 * Holds a network error's numeric code, an optional message and optional typed details.
 */
package app.pack.error

data class PackNetworkError(
    val code: Int,
    val message: String?,
    val details: List<PackErrorDetails>? = null,
)
