/*
 * Gson shape of the purchase history answer: the bought items under purchases.
 */
package navigation

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.LoyaltyPurchasedItemDto

data class PurchaseHistoryResponse(
    @SerializedName("purchases") val purchases: List<LoyaltyPurchasedItemDto>
)
