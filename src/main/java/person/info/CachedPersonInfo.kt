/*
 * Holds a locally kept person record; id and title default to null, while the other fields must be
 * passed but may be null.
 */
package person.info

import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

data class CachedPersonInfo(
    val id: Int? = null,
    val title: String? = null,
    val name: String?,
    val place: Place?,
    val phoneNumber: PhoneNumber?,
    val houseNumber: String?,
    val houseUnit: String?,
)
