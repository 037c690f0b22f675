package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.passenger.feature.home.HomeViewModel

/**
 * Accepts home state changes without acting on them.
 */
object SelectNewDestinationScreenSelectionObserver :
    Function1<HomeViewModel.HomeState, Unit> {

    /**
     * Empty body: every state passed in is ignored.
     */
    override fun invoke(state: HomeViewModel.HomeState) {
    }
}
