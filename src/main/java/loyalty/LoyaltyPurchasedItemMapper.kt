/*
 * Converts an API purchased-item record into the navigation model used for screens.
 */
package loyalty

import navigation.LoyaltyPurchasedItem
import taxi.tap30.api.LoyaltyPurchasedItemDto
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun LoyaltyPurchasedItemDto.mapToLoyaltyPurchasedItem(): LoyaltyPurchasedItem {
  val item: LoyaltyItemDetail = this.item
  val purchaseDate = this.purchaseDate
  // A null expiration stays null; otherwise the raw value is wrapped in TimeEpoch.
  val expirationDate = this.expirationDate
    ?.let { TimeEpoch(it) }

  return LoyaltyPurchasedItem(item, purchaseDate, expirationDate)
}
