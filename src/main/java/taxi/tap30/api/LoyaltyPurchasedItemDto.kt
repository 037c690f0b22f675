/*
 * A bought loyalty item with its purchase date; expirationDate is null when the body has none, and
 * defaults to null when built in code.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class LoyaltyPurchasedItemDto(
    @SerializedName("item") val item: LoyaltyItemDetail,
    @SerializedName("purchaseDate") val purchaseDate: TimeEpoch,
    @SerializedName("expirationDate") val expirationDate: Long? = null
)
