/*
 * Auto-charge setting of a direct-debit contract; the threshold may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AutoChargeDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("upperBoundThreshold") val upperBoundThreshold: Int?
)
