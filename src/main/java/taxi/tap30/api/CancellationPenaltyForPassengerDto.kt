/*
 * The cancellation penalty shown to the passenger, with its amount as a Long and an optional
 * explanatory link.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationPenaltyForPassengerDto(
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("text") val text: String,
    @SerializedName("whyShouldPayPenaltyUrl") val whyShouldPayPenaltyUrl: String?
)
