package taxi.tap30.passenger.datastore

import taxi.tap30.passenger.domain.entity.TimeEpoch

/** A scheduled ride as it is kept on the device. */
data class Prebook(
    val id: String,
    val origin: Place,
    val destination: List<Place>,
    val dateTimeInMillis: TimeEpoch,
    val estimatedPrice: EstimatedPrice,
) {
    /** The time a scheduled ride is reserved for, as the home screen reminds of it. */
    data class Reservation(val time: TimeEpoch)
}
