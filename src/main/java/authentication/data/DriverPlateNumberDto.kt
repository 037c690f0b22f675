/*
 * Serializable plate number that pairs a vehicle type with a payload left undecoded as a raw JSON
 * element.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.DriverPlateNumberDto")
data class DriverPlateNumberDto(
    val type: VehicleTypeDto,
    val payload: JsonElement
)
