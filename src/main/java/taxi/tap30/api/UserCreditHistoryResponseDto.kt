/*
 * Wraps the list of credit history entries read from the JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserCreditHistoryResponseDto(
    @SerializedName("creditHistories") val creditHistories: List<CreditHistoryDto>
)
