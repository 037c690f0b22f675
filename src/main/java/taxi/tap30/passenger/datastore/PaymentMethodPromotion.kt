package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

/**
 * The payload of a payment-method promotion hint.
 */
data class PaymentMethodPromotion(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("theme")
    val theme: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
)
