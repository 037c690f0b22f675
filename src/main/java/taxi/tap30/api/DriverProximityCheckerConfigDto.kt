/*
 * Settings for checking how close a driver is, with every field nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * A Kotlin caller that leaves these out gets 1000 for proximityLimit and distanceFromOrigin and 5
 * for frequency.
 */
data class DriverProximityCheckerConfigDto(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("proximityLimit")
    val proximityLimit: Int? = 1000,
    @SerializedName("distanceFromOrigin")
    val distanceFromOrigin: Int? = 1000,
    @SerializedName("frequency")
    val frequency: Long? = 5
)
