/*
 * Gson response for a withdrawal: the JSON key type fills paymentType, while amount and message
 * keep their names.
 */
package app.withdraw

import com.google.gson.annotations.SerializedName
import invest.withdraw.domain.model.UserSettlement

data class WithdrawResponseDto(
    @SerializedName("type")
    val paymentType: UserSettlement.PaymentType,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("message")
    val message: String
)
