/*
 * Serializable driver profile; names and pictureUrl are required when decoding, while phoneNumber
 * is optional and defaults to null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.DriverProfileDTO")
data class DriverProfileDto(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String? = null,
    val pictureUrl: String
)
