/*
 * Serializable error payload with a required code and an optional message that defaults to null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.ErrorDto")
data class ErrorDto2(
    val code: String,
    val message: String? = null
)
