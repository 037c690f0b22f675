package invest.withdraw.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The card the invested balance is paid out to, and how often it is settled.
 */
data class UserSettlement(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("bank") val bank: String,
    @SerializedName("paymentType") val paymentType: PaymentType,
) {
    enum class PaymentType {
        Daily
    }
}
