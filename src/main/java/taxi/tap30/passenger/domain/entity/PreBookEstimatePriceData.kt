/*
 * What is sent to estimate a prebooked ride's price: the route, the reserved time, the service and
 * the passenger count.
 */
package taxi.tap30.passenger.domain.entity

data class PreBookEstimatePriceData(
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val serviceKey: String,
    val numberOfPassenger: Int
)
