package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload decodes as PlatePayloadDTO whatever "type" holds; type never selects the class.
 */
@Serializable
@SerialName("data.PlateDTO")
data class PlateDTO(
    val type: String,
    val payload: PlatePayloadDTO
)
