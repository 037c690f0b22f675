/*
 * Moves loyalty items between screens by storing them in a Bundle under the "item" key and casting
 * them back, registers Koin factories for GetLoyalty and LoyaltySaver, and turns network season
 * and point models into navigation models. Each toBundle writer and its matching get reader must
 * use that same key.
 */
package loyalty

import android.os.Bundle
import org.koin.dsl.module
import loyalty2.GetLoyalty
import loyalty2.LoyaltySaver
import navigation.LoyaltyPoint
import navigation.LoyaltyPurchasedItem
import navigation.Season
import navigation.SeasonId
import taxi.tap30.passenger.LoyaltyPointNto
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.SeasonNto
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

fun Bundle.getLoyaltyItemDetail(): LoyaltyItemDetail {
  val item = this.getSerializable("item")
  // Throws if the key is absent or holds a different type.
  return item as LoyaltyItemDetail
}

fun Bundle.getLoyaltyPurchasedItem(): LoyaltyPurchasedItem {
  val item = this.getSerializable("item")
  return item as LoyaltyPurchasedItem
}

fun loyaltyModule() = module {
  // factory builds a fresh instance on each request.
  factory<GetLoyalty> { GetLoyalty(get(), get(), get(), get()) }
  factory<LoyaltySaver> { LoyaltySaver(get()) }
}

fun LoyaltyItemDetail.toBundle() = Bundle().apply {
  putSerializable("item", this@toBundle)
}

fun LoyaltyPurchasedItem.toBundle() = Bundle().apply {
  putSerializable("item", this@toBundle)
}

fun LoyaltyPointNto.toLoyaltyPoint() =
  LoyaltyPoint(amount, expirationDate)

fun SeasonNto.toSeason() = Season(
  title,
  endDate,
  tier,
  id,
  point.toLoyaltyPoint()
)

fun LoyaltySeasonsNto.toSeasons(): List<Season> =
  seasons.map { it.toSeason() }
