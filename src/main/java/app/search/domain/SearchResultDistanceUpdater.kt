/*
 * Copies a search result and fills in its distance as formatted text. The distance runs from the
 * last fetched device location to the result's own location.
 */
package app.search.domain

import android.location.Location
import taxi.tap30.api.toCoordinates
import app.location4.LocationSource
import app.util2.distanceTo
import app.util2.toDistanceFormat
import app.util2.toLatLng
import search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResultDistanceUpdater constructor(
    private val userLocationDataStore: LocationSource
) {
    fun execute(searchResultItem: SearchResultItem): SearchResultItem {
        // This reads the last fetched location without waiting for it. It can therefore differ
        // from the location the search itself awaited.
        val location: Location? = userLocationDataStore.lastFetchedLocation()
        // Every field except distance is copied over from the input item unchanged.
        return SearchResultItem(
            id = searchResultItem.id,
            type = searchResultItem.type,
            location = searchResultItem.location,
            iconUrl = searchResultItem.iconUrl,
            subtitle = searchResultItem.subtitle,
            title = searchResultItem.title,
            distance = location?.let {
                // Without a known device location the distance is left empty.
                it.toLatLng().distanceTo(searchResultItem.location.toCoordinates().toLatLng()).toDistanceFormat()
            } ?: ""
        )
    }
}
