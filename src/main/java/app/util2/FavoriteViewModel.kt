package app.util2

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A pickup (if the link gives one) and a drop-off read from a location link.
 */
data class FavoriteViewModel(
    val source: Coordinates?,
    val destination: Coordinates,
)
