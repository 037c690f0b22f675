package app.qualetor

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A suggested ride: where it starts and where it goes.
 */
data class RideSuggestionInfo(
    val origin: PlaceInfo,
    val destination: PlaceInfo,
) : Serializable {
    data class PlaceInfo(
        val title: String,
        val coordinates: Coordinates,
    ) : Serializable
}
