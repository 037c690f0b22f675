/*
 * One credit-history entry: an Int amount, a message, a date string, a currency and a text colour
 * for the amount, all required.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CreditHistoryDto(
    @SerializedName("amount") val amount: Int,
    @SerializedName("message") val message: String,
    @SerializedName("date") val date: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("amountTextColor") val amountTextColor: String
)
