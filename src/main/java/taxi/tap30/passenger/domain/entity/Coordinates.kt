/*
 * A map point Gson reads and writes under the keys latitude and longitude, in degrees. The
 * companion holds one constant sample point.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point on the map in degrees.
 */
data class Coordinates(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Serializable {
    companion object {
        val fixture = Coordinates(35.7575, 51.4097)
    }
}
