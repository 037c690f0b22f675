/*
 * One direct-debit contract as the server sends it. The status is read straight into the feature's
 * Contract.Status enum and the expiration date stays a string. autoCharge is required here, while
 * its threshold is optional.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tapsi.passenger.feature.directdebit.Contract

data class DirectDebitContractDto(
    @SerializedName("id") val id: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("bankId") val bankId: String,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("status") val status: Contract.Status,
    @SerializedName("maxDailyTransactionCount") val maxDailyTransactionCount: Int,
    @SerializedName("maxTransactionAmount") val maxTransactionAmount: Long,
    @SerializedName("autoCharge") val autoCharge: AutoChargeDto,
    @SerializedName("durationId") val durationId: String
)
