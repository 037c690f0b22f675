/*
 * Preselected location variant that carries only its coordinates, with no search result id.
 */
package search.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class PreselectedByUser(override val selectedLocation: Coordinates) : PreselectedLocation()
