/*
 * Price inputs for one card; totalPrice multiplies passengerShare by count, so 20000 with a count
 * of 3 gives 60000.
 */
package ride.preview

import taxi.tap30.passenger.domain.entity.PriceShare

data class ServiceCardPrice(
    val passengerShare: Long,
    val discountPercentage: Int?,
    val count: Int,
    val discount: Long,
    val minPrice: PriceShare?,
    val maxPrice: PriceShare?,
    val type: String
) {
    val totalPrice: Long get() = passengerShare * count
}
