/*
 * The contract as the server sends it: bank and duration as ids and limits as plain numbers, which
 * Contract holds as resolved config types.
 */
package taxi.tapsi.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.AutoCharge

data class ContractDto(
    @SerializedName("bankId") val bankId: String,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("maxDailyTransactionCount") val maxDailyTransactionCount: Int,
    @SerializedName("maxTransactionAmount") val maxTransactionAmount: Long,
    @SerializedName("status") val status: Contract.Status,
    @SerializedName("autoCharge") val autoCharge: AutoCharge,
    @SerializedName("durationId") val durationId: String,
)
