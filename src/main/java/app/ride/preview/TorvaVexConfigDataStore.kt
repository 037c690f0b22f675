package app.ride.preview

import taxi.tap30.passenger.datastore.TorvaVexServicesConfig

interface TorvaVexConfigDataStore {
    fun getConfig(): TorvaVexServicesConfig?
    fun setConfig(config: TorvaVexServicesConfig)
}
