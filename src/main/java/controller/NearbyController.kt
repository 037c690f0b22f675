package controller

import androidx.fragment.app.Fragment
import app.map.NearbyListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import nearby.repository.NearbyVenue
import nearby.viewmodel.AbstractNearbyViewModel

/**
 * Registered on a screen's NearbyContainer: offers the venue of the latest nearby state as [nearByFlow], so the screen
 * can weigh the venue's entrances against its other suggested locations.
 */
class NearbyController(private val fragment: Fragment) : NearbyListener() {

    private val venue = MutableStateFlow<NearbyVenue?>(null)

    /** The venue of the last nearby state received; null before the first one or where there is no venue. */
    val nearByFlow: StateFlow<NearbyVenue?> = venue

    /** Whether the screen currently offers the venue's entrance as its suggestion (set by the screen). */
    var enableController: Flow<Boolean> = flowOf(true)

    override fun nearbyReceived(nearbyData: AbstractNearbyViewModel.State) {
        venue.value = nearbyData.venue
    }
}
