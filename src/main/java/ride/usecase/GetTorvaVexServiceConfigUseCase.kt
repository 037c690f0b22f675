/*
 * Looks up the service configuration for a ride's service key in the stored config, and throws
 * when no config is stored or the key has no entry.
 */
package ride.usecase

import app.ride.preview.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.Ride

class GetTorvaVexServiceConfigUseCase(
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
) {
    fun get(ride: Ride): TorvaVexServiceConfig {
        val config = torvaVexConfigDataStore.getConfig()!!
        val categoryConfig = config.serviceCategories[ride.serviceKey] ?: error("Category not found")

        return categoryConfig
    }
}
