package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetRideStatusV22
import app.store.IsInRideDataStore
import tip.TipDataStore
import passenger.api.AppConfigApi
import ride.usecase.InRideDeafDriverNotifier
import ride.usecase.GetRideReceipt
import ride.usecase.GetRideStatus

/**
 * Ride status source use case.
 */
val FactoryGetRideStatusDefinition: Function2<Scope, ParametersHolder, GetRideStatus> =
    { scope: Scope, _: ParametersHolder ->
        val fetchRideUseCase: GetRideStatusV22 = scope.get()
        val isInRideDataStore: IsInRideDataStore = scope.get()
        val getTipDataStore: TipDataStore = scope.get()
        val getAppConfigApi: AppConfigApi = scope.get()
        val getInRideDeafDriverNotifier: InRideDeafDriverNotifier = scope.get()
        val getRideReceipt: GetRideReceipt = scope.get()
        GetRideStatus(fetchRideUseCase, isInRideDataStore, getTipDataStore, getAppConfigApi, getInRideDeafDriverNotifier, getRideReceipt)

    }
