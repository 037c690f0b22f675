package navigation

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Stars earned in a season and when they expire.
 */
data class LoyaltyPoint(
    val amount: Int,
    val expirationDate: TimeEpoch
) : Serializable
