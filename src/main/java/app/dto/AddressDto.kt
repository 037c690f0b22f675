/*
 * Serializable address holding a coordinate, description and building number; an absent apartment
 * number decodes as null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.AddressDto")
data class AddressDto(
    val coordinate: CoordinateDto,
    val description: String,
    val buildingNumber: String,
    val apartmentNumber: String? = null,

)
