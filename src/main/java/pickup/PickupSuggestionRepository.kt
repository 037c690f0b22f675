package pickup

import app.location4.LocationSource
import com.zalrerex.cartographer.LatLng
import suggestion.SuggestionService
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

/** Pickup points suggested for a ride from where the passenger last was to [execute]'s destination. */
class PickupSuggestionRepository(
    private val locationSource: LocationSource,
    private val suggestionService: SuggestionService,
) {
    suspend fun execute(destination: LatLng): List<SuggestedLocation> =
        suggestionService.getPickupSuggestions(locationSource.lastLocation().toLatLng(), destination)
}
