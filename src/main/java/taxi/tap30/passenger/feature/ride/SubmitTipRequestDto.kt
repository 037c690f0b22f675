/*
 * A nullable tip amount with its ride, serialized by Gson as amount and rideId.
 */
package taxi.tap30.passenger.feature.ride

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.RideId

data class SubmitTipRequestDto(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("rideId")
    val rideId: RideId
)
