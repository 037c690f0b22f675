/*
 * Show-up timer config: an enable flag and three integer timer values: start, alert and threshold.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShowUpTimeConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("timerStart") val timerStart: Int,
    @SerializedName("timerAlert") val timerAlert: Int,
    @SerializedName("timerThreshold") val timerThreshold: Int
)
