/*
 * Two map events: clearing the selection, or suggesting a location.
 */
package app.resources7

import com.zalrerex.cartographer.LatLng

sealed class MapEvent2 {
    object ClearSelection : MapEvent2()
    data class SuggestedLocation(val location: LatLng) : MapEvent2()
}
