/*
 * Holds the route, service type and price sent in a surge price-change notification.
 */
package surge

import taxi.tap30.passenger.domain.entity.Coordinates

data class SurgePriceChangeRequestInfo(
    val origin: Coordinates,
    val destinations: List<Coordinates>,
    val serviceType: String,
    val price: Int
)
