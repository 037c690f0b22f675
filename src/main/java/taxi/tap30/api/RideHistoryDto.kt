/*
 * A history list entry: id, origin, destinations, service key and creation time; the list response
 * wraps these under rides, and getRideHistory pages it.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * One ride of the passenger's ride history list.
 */
data class RideHistoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("createdAt") val createdAt: TimeEpoch
)

data class RideHistoryListResponseDto(
    @SerializedName("rides") val rides: List<RideHistoryDto>
)
