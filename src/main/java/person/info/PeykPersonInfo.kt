/*
 * Holds a delivery person's details; name, place and phone number are required, while id and house
 * details may be null.
 */
package person.info

import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

data class PeykPersonInfo(
    val id: Int?,
    val name: String,
    val place: Place,
    val phoneNumber: PhoneNumber,
    val houseNumber: String?,
    val houseUnit: String?,
)
