/*
 * Penalty part of the safety config: an enable flag and its text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SafetyPenaltyDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("text") val text: String
)
