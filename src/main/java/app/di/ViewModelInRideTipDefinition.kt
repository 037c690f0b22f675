package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.tip.InRideTipViewModel
import passenger.api.AppConfigApi
import hints.HintsDataStore
import tip.TipDataStore
import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase

/**
 * The view model for tip in ride screen.
 */
val ViewModelInRideTipDefinition: Function2<Scope, ParametersHolder, InRideTipViewModel> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        val getAppConfigApi: AppConfigApi = scope.get()
        val getTipDataStore: TipDataStore = scope.get()
        val getHintsDataStore: HintsDataStore = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val inRideTipViewModel: InRideTipViewModel =
            InRideTipViewModel(
                getGetRideUseCase,
                getAppConfigApi,
                getTipDataStore,
                getHintsDataStore,
                dispatcherProvider
            )
        inRideTipViewModel

    }
