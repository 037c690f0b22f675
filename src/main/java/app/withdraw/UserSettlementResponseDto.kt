/*
 * Gson response wrapper; userSettlement is null when the JSON omits it.
 */
package app.withdraw

import com.google.gson.annotations.SerializedName
import invest.withdraw.domain.model.UserSettlement

data class UserSettlementResponseDto(
    @SerializedName("userSettlement")
    val userSettlement: UserSettlement?
)
