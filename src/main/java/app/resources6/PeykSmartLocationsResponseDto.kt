/*
 * Holds the list of smart location DTOs found under "smartLocations".
 */
package app.resources6

import com.google.gson.annotations.SerializedName

data class PeykSmartLocationsResponseDto(
        @SerializedName("smartLocations") val smartLocations: List<PeykSmartLocationDto>)
