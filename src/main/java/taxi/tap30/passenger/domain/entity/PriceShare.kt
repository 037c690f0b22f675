package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The passenger's share of a price and the discount taken off it.
 */
data class PriceShare(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long
) : Serializable
