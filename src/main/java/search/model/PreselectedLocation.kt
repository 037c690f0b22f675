/*
 * Sealed root of the preselected location variants; each concrete subclass must supply its
 * coordinates as selectedLocation.
 */
package search.model

import taxi.tap30.passenger.domain.entity.Coordinates

sealed class PreselectedLocation {
    abstract val selectedLocation: Coordinates
}
