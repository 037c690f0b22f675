/*
 * Holds one past ride as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName. The receipt and its line items nest inside the ride, and all three classes here
 * implement Serializable so the whole tree can pass through Java serialization.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Among the ride's own fields only passengerRate may be null. destinations is a list, so a ride
 * can hold several stops or none.
 */
data class RideHistoryDetail(
    @SerializedName("id")
    val id: RideId,
    @SerializedName("origin")
    val origin: Place,
    @SerializedName("destinations")
    val destinations: List<Place>,
    @SerializedName("driver")
    val driver: Driver,
    @SerializedName("createdAt")
    val createdAt: TimeEpoch,
    @SerializedName("serviceTitle")
    val serviceTitle: String,
    @SerializedName("passengerRate")
    val passengerRate: String?,
    @SerializedName("code")
    val code: String,
    @SerializedName("receipt")
    val receipt: Receipt
) : Serializable {

    /**
     * passengerShare has the same Item shape as the entries in items, so it also carries its
     * amount as text with a separate unit. walletType may be null.
     */
    data class Receipt(
        @SerializedName("paymentMethod")
        val paymentMethod: PaymentMethod,
        @SerializedName("walletType")
        val walletType: WalletType?,
        @SerializedName("passengerShare")
        val passengerShare: Item,
        @SerializedName("items")
        val items: List<Item>
    ) : Serializable {
        /**
         * value is kept as a String, not a number, so any sum or comparison needs parsing first.
         */
        data class Item(
            @SerializedName("name")
            val name: String,
            @SerializedName("value")
            val value: String,
            @SerializedName("unit")
            val unit: String
        ) : Serializable
    }
}
