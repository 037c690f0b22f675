/*
 * The lowest and highest estimated price for a ride, as whole amounts.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class EstimatedPrice(
    val minPrice: Long,
    val maxPrice: Long
) : Serializable
