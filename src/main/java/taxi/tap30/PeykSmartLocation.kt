package taxi.tap30

import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

/**
 * A delivery (peyk) favourite: a saved place with the contact who receives parcels there.
 */
data class PeykSmartLocation(
    override val id: Int,
    override val title: String,
    override val place: Place,
    override val iconId: Int? = null,
    val fullName: String,
    val houseNumber: String?,
    val houseUnit: String?,
    val phoneNumber: PhoneNumber,
    val requesterId: Int? = null,
) : Favorite()
