/*
 * Config with an "enabled" flag and an integer minimumNps.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TipConfigDto(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("minimumNps") val minimumNps: Int
)
