/*
 * Serializable form of a network error: details stay an untyped JsonArray, unlike the typed
 * PackErrorDetails list in PackNetworkError, and may be absent.
 */
package app.pack.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
@SerialName("taxi.tapsi.pack.core_framework.data.PackNetworkErrorDto")
data class PackNetworkErrorDto(
    val code: Int,
    val message: String?,
    val details: JsonArray? = null,
)
