/*
 * Passes a loyalty state straight to the data store through a plain, non-suspending call.
 */
package loyalty2

import taxi.tap30.passenger.datastore.Loyalty

import loyaltystore.LoyaltyDataStore

class LoyaltySaver(private val loyaltyDataStore: LoyaltyDataStore) {

    fun coroutine(loyalty: Loyalty) {
        loyaltyDataStore.setLoyalty(loyalty)
    }
}
