package taxi.tap30

import taxi.tap30.passenger.domain.entity.Place

/**
 * A place the user saved (a favourite) or that the server offers as a destination or suggestion.
 */
data class SmartLocation(
    override val id: Int,
    override val place: Place,
    override val title: String,
    val type: SmartLocationType,
    override val iconId: Int
) : Favorite()
