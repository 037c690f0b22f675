/*
 * Pre-booking settings: an on/off flag, three whole-number time settings and a cancellation fee
 * that may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookingConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("noticeSince") val noticeSince: Int,
    @SerializedName("availableFrom") val availableFrom: Int,
    @SerializedName("availableUntil") val availableUntil: Int,
    @SerializedName("cancellationFee") val cancellationFee: Long?
)
