/*
 * Holds one car position that Gson maps from the latitude, longitude, bearing and time keys, where
 * bearing and time may be null.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CarLocationDto(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("bearing")
    val bearing: Float?,
    @SerializedName("time")
    val time: Long?,
) : Serializable
