/*
 * Asks the server to open a contract with the chosen duration, limits and auto-charge. The three
 * callback fields name the return targets for success, failure and cancel.
 */
package taxi.tapsi.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.AutoCharge

data class SubmitContractRequest(
    @SerializedName("callback") val callback: String,
    @SerializedName("failureCallback") val failureCallback: String,
    @SerializedName("cancelCallback") val cancelCallback: String,
    @SerializedName("durationId") val durationId: String,
    @SerializedName("maxDailyTransactionCount") val maxDailyTransactionCount: Int,
    @SerializedName("maxTransactionAmount") val maxTransactionAmount: Long,
    @SerializedName("autoCharge") val autoCharge: AutoCharge,
)
