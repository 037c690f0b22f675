/*
 * Stores the current address, paired with the screen's pin position converted to a location, as a
 * Place in the screen's place cache.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlinx.coroutines.CoroutineScope
import nearby.viewmodel.AbstractNearbyViewModel
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

/**
 * Caches the state's address together with the pin location as a [Place].
 */
class SelectNewDestinationScreenPlaceUpdateCoroutine(
    private val screen: SelectNewDestinationScreen,
    private val state: AbstractNearbyViewModel.State
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The address fills both text fields of the Place; the double-bang throws
        // NullPointerException when the state has no address, so callers must launch this only for
        // states carrying one.
        screen.getPlaceCache()
            .updateCachedPlaceData(
                Place(
                    state.address!!,
                    state.address!!,
                    screen.getPinLatLng().toLocation()
                )
            )
    }
}
