package app.qualetor

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * evvoMex is null when the response has no suggested ride; recentDestinations may be empty.
 */
data class AggregatedEvvoMex(
    val evvoMex: EvvoMex?,
    val recentDestinations: List<SmartLocation>
) : Serializable {
    data class SmartLocation(
        val location: Coordinates,
        val title: String,
        val iconUrl: String
    ) : Serializable

    data class EvvoMex(
        val origin: SmartLocation,
        val destination: SmartLocation
    ) : Serializable
}
