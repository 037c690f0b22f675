/*
 * Pairs a driver's distance with a time value, both required.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DriverProximityDto(
    @SerializedName("distance") val distance: Int,
    @SerializedName("time") val time: Long
)
