/*
 * Response to a payment init call, carrying the transaction from the "paymentTransaction" field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InitPaymentResponseDto(
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentOnlineTransactionDto,
)
