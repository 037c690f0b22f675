/*
 * One nearby driver: its location, an availability flag and an optional service category key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class NearDriverDto(
    @SerializedName("location") val location: Coordinates,
    @SerializedName("available") val available: Boolean,
    @SerializedName("serviceCategoryType") val serviceCategoryType: String?
)
