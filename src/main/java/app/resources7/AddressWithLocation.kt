/*
 * Serializable address text paired with its coordinates, with JSON keys fixed by SerializedName.
 */
package app.resources7

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class AddressWithLocation(
    @SerializedName("address")
    val address: String,
    @SerializedName("location")
    val location: Coordinates
)
