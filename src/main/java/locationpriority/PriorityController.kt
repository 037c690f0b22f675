package locationpriority

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import nearby.repository.NearbyVenue
import taxi.tap30.SuggestedLocation

/**
 * Weighs the locations a destination screen can offer around its pin, highest first: the suggestion the user
 * preselected, the entrance of the venue the pin lies in, the first other suggestion, the current location.
 */
class PriorityController(
    private val currentLocationFlow: Flow<LatLng>,
    private val suggestedLocationFlow: Flow<SuggestedLocation?>,
    private val nearByFlow: Flow<NearbyVenue?>,
    private val manuallySelectedFlow: Flow<SuggestedLocation?>,
) {

    /** True while the venue's entrance is the location of highest priority: a venue is near and nothing is preselected. */
    val entranceSuggestion: Flow<Boolean> =
        combine(manuallySelectedFlow, nearByFlow) { manuallySelected, venue ->
            manuallySelected == null && venue != null
        }.distinctUntilChanged()
}
