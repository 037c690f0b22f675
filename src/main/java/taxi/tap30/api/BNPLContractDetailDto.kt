/*
 * Details of a BNPL contract: money values as Long, the due date as an unparsed string, and an
 * optional provider and penalty.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLContractDetailDto(
    @SerializedName("recharge") val recharge: BNPLRechargeDto,
    @SerializedName("balance") val balance: Long,
    @SerializedName("threshold") val threshold: Long,
    @SerializedName("dueDate") val dueDate: String?,
    @SerializedName("debt") val debt: Long,
    @SerializedName("provider") val provider: String?,
    @SerializedName("penalty") val penalty: BnplPenaltyDto?
)
