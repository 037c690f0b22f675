/*
 * A pre-booked ride: its id, origin, list of destinations, estimated price and reserved time as a
 * Long.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookDto(
    @SerializedName("id") val id: String,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("estimatedPrice") val estimatedPrice: EstimatedPriceDto,
    @SerializedName("reservedTime") val reservedTime: Long
)
