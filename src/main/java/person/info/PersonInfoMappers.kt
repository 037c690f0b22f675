/*
 * Converts between person-info models and domain entities: a PeykPersonInfo becomes a
 * DeliveryContact, and a ride's delivery details yield sender and receiver entries, each wrapped
 * as StatedPersonInfo marked Filled.
 */
package person.info

import delivery.PeykPersonInfoState
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Only the place's shortAddress is passed on; the rest of the Place is not carried into the
 * contact.
 */
fun PeykPersonInfo.mapToDeliveryContact(): DeliveryContact =
    DeliveryContact(
        id,
        name,
        phoneNumber,
        place.shortAddress,
        houseUnit,
        houseNumber
    )

fun Ride.mapToReceiverInfo(): List<StatedPersonInfo> =
    deliveryRequestDetails?.receivers.orEmpty().map {
        StatedPersonInfo(
            PeykPersonInfo(
                it.id,
                it.name,
                Place(it.address, it.address, destinations.first().location),
                it.phoneNumber,
                it.houseNumber,
                it.houseUnit
            ),
            PeykPersonInfoState.Filled
        )
    }

/**
 * Returns null when there are no delivery details or no sender; the sender's address fills both
 * Place text fields and is placed at the ride's origin.
 */
fun Ride.mapToSenderInfo(): StatedPersonInfo? =
    deliveryRequestDetails?.sender?.let {
        StatedPersonInfo(
            PeykPersonInfo(
                it.id,
                it.name,
                Place(it.address, it.address, origin.location),
                it.phoneNumber,
                it.houseNumber,
                it.houseUnit
            ),
            PeykPersonInfoState.Filled
        )
    }
