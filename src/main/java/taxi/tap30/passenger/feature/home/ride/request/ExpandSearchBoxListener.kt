/*
 * The expansion state passed in is never read: each call sets the search box to expanded and logs
 * the search-box tap event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics2.log
import app.home.preview.ExpansionState
import shared.tapSearchBoxEvent

internal class ExpandSearchBoxListener(
    private val screen: RideRequestScreen
) : (ExpansionState) -> Unit {
    public override fun invoke(expansionState: ExpansionState) {
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Expanded)
        log(tapSearchBoxEvent)
    }
}
