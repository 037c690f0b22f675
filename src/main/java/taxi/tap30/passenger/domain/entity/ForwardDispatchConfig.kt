package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Which forward-dispatch dialogs the ride screen may show.
 */
data class ForwardDispatchConfig(
    @SerializedName("driverIsComing")
    val driverIsComing: Boolean,
    @SerializedName("driverIsGettingOff")
    val driverIsGettingOff: Boolean
)
