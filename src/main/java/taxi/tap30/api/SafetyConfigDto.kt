/*
 * Safety config as Gson reads it: an enable flag, a location-sending frequency, a list of tips and
 * a nullable penalty.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SafetyConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("locationSendingFrequency") val locationSendingFrequency: Long,
    @SerializedName("tips") val tips: List<String>,
    @SerializedName("penalty") val penalty: SafetyPenaltyDto?
)
