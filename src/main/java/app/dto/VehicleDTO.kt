/*
 * Serializable vehicle record of color, model and an optional plate.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plate uses the serial key plateNumber and defaults to null when absent.
 */
@Serializable
@SerialName("data.VehicleDTO")
data class VehicleDTO(
    val color: String,
    val model: String,
    @SerialName("plateNumber")
    val plate : PlateDTO? = null,
)
