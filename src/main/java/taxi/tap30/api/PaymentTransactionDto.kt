/*
 * Transaction reply with an optional url, a required token, and a type decoded as
 * PaymentTransactionTypeDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentTransactionDto(
    @SerializedName("url")
    val url: String?,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: PaymentTransactionTypeDto
)
