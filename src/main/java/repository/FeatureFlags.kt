package repository

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.datastore.Prebook

/**
 * Holds the passenger's pre-bookings for the screens that show them; cleared on logout.
 */
interface FeatureFlags {
    fun observePrebook(): Flow<List<Prebook>>

    fun setPrebook(prebook: List<Prebook>)

    fun userLoggedOut()
}
