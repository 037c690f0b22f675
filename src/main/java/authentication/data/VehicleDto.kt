/*
 * Holds optional vehicle details; every field defaults to null, so absent JSON keys decode without
 * error.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.VehicleDto")
data class VehicleDto(
  val color: String? = null,
  val model: String? = null,
  val tags: List<DriverTagDto>? = null,
  val plateNumber: DriverPlateNumberDto? = null,
)
