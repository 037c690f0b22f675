/*
 * Tells the search view model its view was created, sets the home search box to expanded, then
 * logs the search-box tap event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics2.log
import app.home.preview.ExpansionState
import shared.tapSearchBoxEvent

internal class ExpandSearchBoxAction(
    private val screen: RideRequestScreen
) : () -> Unit {
    public override fun invoke() {
        screen.searchViewModel().searchViewIsCreated()
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Expanded)
        log(tapSearchBoxEvent)
    }
}
