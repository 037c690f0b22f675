/*
 * A user's BNPL standing; contract is null when the server sends none, and ssn and userId may be
 * null too.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLContractDto(
    @SerializedName("ssn") val ssn: String?,
    @SerializedName("isEligible") val isEligible: Boolean,
    @SerializedName("contract") val contract: BNPLContractDetailDto?,
    @SerializedName("userId") val userId: String?
)
