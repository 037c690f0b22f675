package taxi.tap30.passenger.domain.entity

import com.zalrerex.cartographer.LatLng

/**
 * An event of the map, sent on the map's event bus.
 */
abstract class MapEvent : BaseEvent() {
    /** A place suggested to the passenger at [location]. */
    data class SuggestedLocation(val location: LatLng) : MapEvent()

    /** No suggestion: nothing is selected on the map. */
    object ClearSelection : MapEvent()
}
