package app.resources7

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.passenger.feature.home.HomeViewModel

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * The application comes from the scope's Android context, not from a binding, so that context
     * must be registered. Everything else resolves by type, and parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = HomeViewModel(
        suggestionService = scope.get(),
        androidApplication = scope.androidApplication(),
        getRide = scope.get(),
        appConfigApi = scope.get(),
        locationSource = scope.get(),
        menuNotificationSource = scope.get(),
        searchApprovedUseCase = scope.get(),
        getBnplBlockerReminder = scope.get(),
        appServiceTypeProvider = scope.get(),
        getOriginSuggestionsUseCase = scope.get(),
        homeRepository = scope.get(),
        homeStateProvider = scope.get(),
        currentCoreServiceProvider = scope.get(),
        appServiceTypeStreamProvider = scope.get(),
        paymentProvider = scope.get(),
        tipDataStore = scope.get(),
        rideReceiptProvider = scope.get(),
        superAppAnalyticsProvider = scope.get(),
        analyticsProvider = scope.get(),
    )
}
