package taxi.tap30

import taxi.tap30.passenger.domain.entity.Place

/** The changes to a saved favourite: its new place and title, under the same id. */
data class UpdateSmartLocation(
    val id: Int,
    val place: Place,
    val title: String,
)
