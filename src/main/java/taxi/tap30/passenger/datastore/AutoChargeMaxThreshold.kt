/*
 * One offered auto-charge upper threshold; isPreferred is nullable, so the server may omit it.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class AutoChargeMaxThreshold(
    @SerializedName("value") val value: Int,
    @SerializedName("isPreferred") val isPreferred: Boolean?
)
