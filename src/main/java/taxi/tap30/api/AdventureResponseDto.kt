package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * One page of the passenger's adventures, active or archived.
 */
data class AdventureResponseDto(
    @SerializedName("adventures") val adventures: List<AdventureDto>
)
