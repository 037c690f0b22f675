/*
 * Pairs a loyalty tier with the hint strings shown under it.
 */
package loyalty.ui

import taxi.tap30.passenger.datastore.TierType

internal data class LoyaltyTierLevel(val tier: TierType, val hints: List<String>)
