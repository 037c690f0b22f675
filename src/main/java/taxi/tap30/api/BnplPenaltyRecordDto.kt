/*
 * One line of a BNPL penalty: an amount and its title.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BnplPenaltyRecordDto(
    @SerializedName("amount") val amount: Long,
    @SerializedName("title") val title: String
)
