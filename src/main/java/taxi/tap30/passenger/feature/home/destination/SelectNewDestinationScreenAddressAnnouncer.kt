package taxi.tap30.passenger.feature.home.destination

import android.view.View
import nearby.viewmodel.AbstractNearbyViewModel

/**
 * Announces the address of a new state on [view] for accessibility services.
 *
 * @param view
 */
class SelectNewDestinationScreenAddressAnnouncer(
    private val view: View
) : Function1<AbstractNearbyViewModel.State, Unit> {
    override fun invoke(state: AbstractNearbyViewModel.State) {
        // Announces on every call with a non-null address, even when unchanged; a null address
        // stays silent.
        state.address?.let { address ->
            view.announceForAccessibility(address)
        }
    }
}
