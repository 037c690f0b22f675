/*
 * Generic serializable envelope pairing a result string with a typed payload, under a fixed serial
 * name.
 */
package app.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.core.ApiResponse")
data class ApiResponse<T>(val result: String, val data: T)
