package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * The official-price notice shown while finding a driver.
 */
data class DisclaimerRidePrice(
    val title: String?,
    val description: String?
) : Serializable
