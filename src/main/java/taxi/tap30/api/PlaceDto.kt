/*
 * A place: full and short address text with its coordinates, used for origins and destinations.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class PlaceDto(
    @SerializedName("address") val address: String,
    @SerializedName("shortAddress") val shortAddress: String,
    @SerializedName("location") val location: Coordinates,
)
