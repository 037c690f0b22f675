/*
 * Groups a receiver's name, phone and AddressDto location, which also needs a serializer.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReceiverDto(
    val fullName: String,
    val phoneNumber: String,
    val location: AddressDto
)
