/*
 * Gson model of two flags: IPG contract eligibility and registration status.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TaraIpgContractDto(
    @SerializedName("isEligible") val isEligible: Boolean,
    @SerializedName("isRegistered") val isRegistered: Boolean,
)
