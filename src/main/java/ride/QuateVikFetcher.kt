/*
 * Suspends until the stored QuateVik source finishes, returning its value, or null when it
 * completes empty.
 */
package ride

import kotlinx.coroutines.rx3.awaitSingleOrNull

import app.store.ServiceStub

import taxi.tap30.passenger.domain.entity.QuateVik

class QuateVikFetcher(
    private val dataStore: ServiceStub
) {

    suspend fun getQuateVik(): QuateVik? {
        return dataStore.get().awaitSingleOrNull()
    }
}
