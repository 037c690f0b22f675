/*
 * Finds the service config whose category key equals serviceKey, or null when the config, its
 * categories or the key is missing.
 */
package ride.usecase

import app.ride.preview.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

class GetTorvaVexService(private val torvaVexConfigDataStore: TorvaVexConfigDataStore) {
    fun execute(serviceKey: String): TorvaVexServiceConfig? {
        return torvaVexConfigDataStore.getConfig()?.serviceCategories?.filterKeys { key ->
            key == serviceKey
        }?.values?.firstOrNull()
    }
}
