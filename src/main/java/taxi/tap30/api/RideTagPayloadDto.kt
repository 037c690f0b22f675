package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The payload of a ride tag: the urgent ride's id or the prebook's id.
 */
data class RideTagPayloadDto(
    @SerializedName("rideId") val rideId: String? = null,
    @SerializedName("prebookId") val prebookId: String? = null
)
