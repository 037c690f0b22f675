/*
 * Gson model that reads the creditHistories JSON array as transaction items.
 */
package app.bnpl2

import com.google.gson.annotations.SerializedName

data class BnplTransactionResponseDto(
    @SerializedName(value = "creditHistories") val creditItems: List<TransactionDto>
)
