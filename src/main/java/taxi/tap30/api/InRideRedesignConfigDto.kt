/*
 * Holds the single non-null enable flag read for the in-ride redesign config.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InRideRedesignConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
)
