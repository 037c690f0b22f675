package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.PriceShare

/**
 * totalPrice is computed, not read from the server: it adds discount back onto passengerShare, so
 * a share of 45000 with discount 5000 gives 50000. discountPercentage, minPrice and maxPrice may
 * be null.
 */
@Keep
data class TorvaVexServicePrice(

    /**
     * Passenger's share of the price
     */
    @SerializedName("passengerShare")
    val passengerShare: Long,

    /**
     * Discount amount
     */
    @SerializedName("discount")
    val discount: Long,

    /**
     * Number of passengers
     */
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,

    /**
     * Discount percentage
     * @nullable
     */
    @SerializedName("discountPercentage")
    val discountPercentage: Int?,

    /**
     * Price type
     */
    @SerializedName("type")
    val type: String,

    /**
     * Price share minimum
     * @nullable
     */
    @SerializedName("minPrice")
    val minPrice: PriceShare?,

    /**
     * Price share maximum
     * @nullable
     */
    @SerializedName("maxPrice")
    val maxPrice: PriceShare?
) : Serializable {
    /**
     * Get total price (passengerShare + discount)
     */
    val totalPrice: Long
        get() = passengerShare + discount
}
