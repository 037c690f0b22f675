/*
 * A titled header row of the loyalty store, grouping its items.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class StoreCategory(
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<LoyaltyItemDetail>
) : StoreItem()
