/*
 * A ride receipt nested under the key receipt: an optional colour and description, line items of
 * name, value and optional unit, and a payment method.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The receipt of a finished ride.
 */
data class RideReceiptDto(
    @SerializedName("receipt") val receipt: Receipt
) {
    data class Receipt(
        @SerializedName("color") val color: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("items") val items: List<Item>,
        @SerializedName("paymentMethod") val paymentMethod: ReceiptPaymentMethod?
    ) {
        data class Item(
            @SerializedName("name") val name: String,
            @SerializedName("unit") val unit: String?,
            @SerializedName("value") val value: String
        )

        /**
         * Gson yields null, not UNKNOWN, for a string matching no constant.
         */
        enum class ReceiptPaymentMethod {
            CASH,
            CREDIT,
            UNKNOWN
        }
    }
}
