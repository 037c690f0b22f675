package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.passenger.feature.home.HomeViewModel

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * Everything resolves by type from the scope; parameters are unused.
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
        coroutineDispatcherProvider = scope.get(),
    )
}
