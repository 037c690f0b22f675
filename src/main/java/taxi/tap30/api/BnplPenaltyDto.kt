/*
 * A BNPL penalty: its policy text, its itemised records and an amount.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BnplPenaltyDto(
    @SerializedName("policyText") val policyText: String,
    @SerializedName("records") val records: List<BnplPenaltyRecordDto>,
    @SerializedName("amount") val amount: Long
)
