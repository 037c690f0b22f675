package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extra data a ride tag carries: the urgent ride's id or the prebook's id.
 */
data class RideTagPayload(
    @SerializedName("rideId")
    val rideId: String? = null,
    @SerializedName("prebookId")
    val prebookId: String? = null
) : Serializable
