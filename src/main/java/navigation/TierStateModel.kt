package navigation

import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.datastore.TierType

/**
 * What one tier row of the loyalty home shows: the tier, the rides its next tier needs, the rides the
 * passenger finished, the passenger's current tier and the tier that follows this one.
 */
data class TierStateModel(
    val tier: Tier,
    val nextTierRides: Int,
    val finishedRides: Int,
    val currentTierType: TierType,
    val defaultTierType: TierType
)
