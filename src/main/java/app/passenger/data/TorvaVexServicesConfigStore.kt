/*
 * Holds the latest TorvaVexServicesConfig in memory for TorvaVexConfigDataStore callers.
 */
package app.passenger.data

import app.ride.preview.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig

class TorvaVexServicesConfigStore : TorvaVexConfigDataStore {

    /**
     * Null until setConfig first runs, and once set it can only be replaced, never cleared.
     */
    private var config: TorvaVexServicesConfig? = null

    override fun getConfig(): TorvaVexServicesConfig? = config

    override fun setConfig(config: TorvaVexServicesConfig) {
        this.config = config
    }

}
