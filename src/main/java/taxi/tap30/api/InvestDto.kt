/*
 * Gson-mapped investment settings: a nested ProfitDto plus a share, balance bounds and opt-in
 * state, each bound to its same-named JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InvestDto(
    @SerializedName("profit")
    val profit: ProfitDto,
    @SerializedName("profitShare")
    val profitShare: Int,
    @SerializedName("minProfitableBalance")
    val minProfitableBalance: Long,
    @SerializedName("maxProfitableBalance")
    val maxProfitableBalance: Long,
    @SerializedName("isOptIn")
    val isOptIn: Boolean,
    @SerializedName("minOptInBalance")
    val minOptInBalance: Long
)
