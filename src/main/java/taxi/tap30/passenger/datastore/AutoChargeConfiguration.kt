/*
 * Auto-charge settings read by Gson: an on/off switch, an optional list of offered upper
 * thresholds, and one lower threshold.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class AutoChargeConfiguration(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("maxThresholds") val maxThresholds: List<AutoChargeMaxThreshold>?,
    @SerializedName("minThreshold") val minThreshold: Int
)
