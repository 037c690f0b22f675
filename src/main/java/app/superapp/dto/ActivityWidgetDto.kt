/*
 * Gson model carrying the active ride, if any, from an activity widget response.
 */
package app.superapp.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RideDto

data class ActivityWidgetDto(
    @SerializedName("activeRide")
    val activeRideDto: RideDto?
)
