package app.di5

import app.passenger.data.TorvaVexServicesConfigStore
import app.ride.preview.TorvaVexConfigDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * TorvaVexServicesConfigStore takes no dependencies; each call returns a new one as
 * TorvaVexConfigDataStore.
 */
object RideRequestStoreDefinition : Function2<Scope, ParametersHolder, TorvaVexConfigDataStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TorvaVexConfigDataStore = TorvaVexServicesConfigStore()
}
