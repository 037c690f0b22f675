/*
 * Assembles HomeViewModel for the home screen. It wires in location, ride, notification, tip,
 * rate, receipt and service-type sources, plus a car icon loader for the map and a dispatcher
 * provider.
 */
package app.resources7

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.MapCarIconLoader

/**
 * MapCarIconLoader is built on each call, not resolved, so each view model gets its own loader.
 * The loader is bound to androidContext(), which needs Koin to have been started with an Android
 * context.
 */
internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * Everything but the car icon loader resolves by type from the scope; parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = HomeViewModel(
        smartLocationRepository = scope.get(),
        originSuggestionUseCase = scope.get(),
        getRideUseCase = scope.get(),
        locationSource = scope.get(),
        notificationDataStore = scope.get(),
        searchApprovedUseCase = scope.get(),
        appServiceTypeStreamProvider = scope.get(),
        tipDataStore = scope.get(),
        currentCoreService = scope.get(),
        rateDataStore = scope.get(),
        getRideReceipt = scope.get(),
        carIconLoader = MapCarIconLoader(scope.androidContext()),
        coroutineDispatcherProvider = scope.get(),
    )
}
