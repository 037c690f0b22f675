/*
 * Wraps each purchase in a RecyclerItem tagged 1, which matches the store row binder, and passes
 * the list to update.
 */
package app.loyalty.faq

import navigation.LoyaltyPurchasedItem
import recycler.RecyclerItem

internal fun LoyaltyStoreAdapter.changeDataSet(purchaseHistoryList: List<LoyaltyPurchasedItem>) {
    update(purchaseHistoryList.map { RecyclerItem(it, 1) }, false, false)
}
