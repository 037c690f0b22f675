/*
 * Request and response bodies for payments: starting a payment of an amount from a source, and
 * changing a ride's payment method, which answers with the updated ride and a payment transaction
 * that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InitPaymentRequestDto(
    @SerializedName("paymentInfo")
    val paymentInfo: PaymentInfoDto,
)

data class PaymentInfoDto(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("source")
    val source: PaymentSourceDto,
)

enum class PaymentSourceDto {
    @SerializedName("APP")
    APP,
    @SerializedName("BACK_OFFICE")
    BACK_OFFICE,
    @SerializedName("CORPORATE")
    CORPORATE,
}

data class UpdatePaymentDto(
    @SerializedName("method")
    val method: UpdatePaymentMethodDto,
    @SerializedName("amount")
    val amount: Int,
)

/**
 * Wraps UpdatePaymentDto under the key payment, the shape the method-change request sends.
 */
data class UpdatePaymentMethodRequestDto(
    @SerializedName("payment")
    val payment: UpdatePaymentDto,
)

data class UpdatePaymentMethodResponseDto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentTransactionDto?,
)
