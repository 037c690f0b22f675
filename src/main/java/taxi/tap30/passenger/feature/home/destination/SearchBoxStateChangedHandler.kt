package taxi.tap30.passenger.feature.home.destination

import app.home.preview.ExpansionState

class SearchBoxStateChangedHandler(
    private val screen: SelectNewDestinationScreen,
) : (ExpansionState) -> Unit {

    /**
     * Forwards every state unchanged, including repeats of the current one.
     */
    override operator fun invoke(it: ExpansionState) {
        screen.homeViewModel.updateSearchBoxState(it)
    }

}
