package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A finished ride that can still be tipped.
 */
data class ActiveTip(
    @SerializedName("rideId")
    val rideId: String,
    @SerializedName("tippingInfo")
    val tippingInfo: TippingInfo
) : Serializable
