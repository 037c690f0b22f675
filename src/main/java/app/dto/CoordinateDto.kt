/*
 * Holds a latitude and longitude pair that kotlinx.serialization can encode and decode.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.CoordinateDto")
data class CoordinateDto(
    val latitude: Double,
    val longitude: Double,
)
