/*
 * Wraps one coordinate for serialization, stored under the key location rather than coordinate.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.LocationDto")
data class LocationDto(
    @SerialName("location")
    val coordinate: CoordinateDto,
)
