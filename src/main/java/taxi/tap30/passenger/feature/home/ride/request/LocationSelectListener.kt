/*
 * Turns search loading on, then passes the picked search result to the screen's
 * onSearchResultSelected.
 */
package taxi.tap30.passenger.feature.home.ride.request

import search.model.SearchResultItem

internal class LocationSelectListener(
    private val screen: RideRequestScreen
) : (SearchResultItem) -> Unit {
    public override fun invoke(result: SearchResultItem) {
        screen.setSearchLoading(true)
        screen.onSearchResultSelected(result)
    }
}
