package taxi.tap30.passenger.datastore

import java.io.Serializable

/**
 * A row of the loyalty store: a [StoreCategory] header or one [LoyaltyItemDetail].
 */
sealed class StoreItem : Serializable
