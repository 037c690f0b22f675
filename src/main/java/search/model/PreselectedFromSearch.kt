/*
 * Preselected location variant that keeps a search result id alongside its coordinates.
 */
package search.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class PreselectedFromSearch(
    val searchResultId: String,
    override val selectedLocation: Coordinates,
) : PreselectedLocation()
