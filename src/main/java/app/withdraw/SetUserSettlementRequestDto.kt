/*
 * Gson request body carrying the card number under the JSON key cardNumber.
 */
package app.withdraw

import com.google.gson.annotations.SerializedName

data class SetUserSettlementRequestDto(
    @SerializedName("cardNumber")
    val cardNumber: String
)
