/*
 * Serializable wrapper around one place, named data.OriginInfoResponseDto.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.OriginInfoResponseDto")
data class OriginInfoResponseDto2(
    val place: PlaceDto2,
) {
    /**
     * Prints OriginInfoResponseDto without the 2 suffix, matching the serial name instead of the
     * class name.
     */
    override fun toString(): String = "OriginInfoResponseDto(place=$place)"
}
