package evvomex

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A ride suggested in the smart preview: from [origin] to [destination] with the service
 * [serviceKey], priced in advance; [token] lets it be requested as is.
 */
data class EvvoMex(
    val id: String? = null,
    val origin: SmartPlace,
    val destination: SmartPlace,
    val price: RidePrice?,
    val skipPreview: Boolean,
    val iconId: String?,
    val token: String?,
    val serviceKey: String?,
    val serviceTitle: String? = null,
) : Serializable

/** One end of a suggested ride; only an origin has a [mapTitle]. */
data class SmartPlace(
    val title: String?,
    val address: String,
    val shortAddress: String,
    val location: Coordinates,
    val mapTitle: String? = null,
) : Serializable

/** The price of a suggested ride: the passenger's share after [discount]. */
data class RidePrice(
    val passengerShare: Long?,
    val discount: Long?,
    val numberOfPassengers: Int?,
) : Serializable
