package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * What the ride would cost with the edited destinations, stop and passenger count.
 */
data class InRideOptionsPricePreview(
    val passengerShare: Long,
    /** How long the price holds; the settings screen asks again when it runs out. */
    val ttlSeconds: Int
) : Serializable
