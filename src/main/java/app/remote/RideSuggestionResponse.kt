package app.remote

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A ride suggested for where the user is: its origin and destination.
 */
data class RideSuggestionResponse(
    @SerializedName("origin")
    val origin: Place,
    @SerializedName("destination")
    val destination: Place,
) {
    data class Place(
        @SerializedName("title")
        val title: String,
        @SerializedName("location")
        val location: Coordinates,
    )
}
