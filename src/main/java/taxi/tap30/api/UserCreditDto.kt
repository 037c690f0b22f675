/*
 * The user's credit, its exchange rate, suggested charge amounts as Ints, and nullable invest
 * data.
 */
package taxi.tap30.api

import app.dto.CreditDto
import com.google.gson.annotations.SerializedName

data class UserCreditDto(
    @SerializedName("credit") val credit: CreditDto,
    @SerializedName("creditExchangeRate") val creditExchangeRate: Float,
    @SerializedName("suggestedCharges") val suggestedCharges: List<Int>,
    @SerializedName("invest") val investDto: InvestDto?
)
