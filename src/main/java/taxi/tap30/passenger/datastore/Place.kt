package taxi.tap30.passenger.datastore

import taxi.tap30.passenger.domain.entity.Coordinates

/** A place as it is kept on the device. */
data class Place(
    val shortAddress: String,
    val address: String,
    val location: Coordinates,
)
