/*
 * Gson model of the smart preview answer; each field is bound to the JSON key named in its
 * SerializedName.
 */
package app.remote

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The smart preview: a suggested ride (origin and destination) and the recent destinations.
 */
data class AggregatedEvvoMexResponse(
    @SerializedName("suggestedRide")
    val suggestedRide: SuggestedRide?,
    @SerializedName("recentDestinations")
    val recentDestinations: List<RecentDestination>,
) {
    /**
     * A place with its coordinates and icon; title and shortAddress may be null.
     */
    data class RecentDestination(
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("title")
        val title: String?,
        @SerializedName("shortAddress")
        val shortAddress: String?,
        @SerializedName("iconURL")
        val iconURL: String,
    )

    /**
     * Reuses RecentDestination for both ends, so a suggested origin carries the same fields as a
     * destination, icon included.
     */
    data class SuggestedRide(
        @SerializedName("origin")
        val origin: RecentDestination,
        @SerializedName("destination")
        val destination: RecentDestination,
    )
}
