package navigation

import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A store item the user bought; [expirationDate] is null for items that never expire.
 */
data class LoyaltyPurchasedItem(
    val item: LoyaltyItemDetail,
    val purchaseDate: TimeEpoch,
    val expirationDate: TimeEpoch?
) : Serializable
