/*
 * Gson model of one credit history entry; date stays a string until the mapper wraps it in
 * TimeEpoch.
 */
package app.bnpl2

import com.google.gson.annotations.SerializedName

data class TransactionDto(
    @SerializedName(value = "color") val color: String,
    @SerializedName(value = "amount") val amount: Long,
    @SerializedName(value = "text") val text: String,
    @SerializedName(value = "date") val date: String,
    @SerializedName(value = "currency") val currency: String
)
