/*
 * Serializable place with full and short address strings plus a CoordinateDto location, under
 * serial name data.PlaceDto.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.PlaceDto")
data class PlaceDto2(
    val address: String,
    val shortAddress: String,
    val location: CoordinateDto
)
