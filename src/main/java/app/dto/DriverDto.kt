/*
 * Serializable driver record pairing a profile and a vehicle; location is optional and defaults to
 * null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.DriverDTO")
data class DriverDto(
    val profile: DriverProfileDto,
    val vehicle: VehicleDTO,
    val location: CoordinateDto? = null
)
