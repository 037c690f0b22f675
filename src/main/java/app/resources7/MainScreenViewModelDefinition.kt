/*
 * Builds SuperAppViewModel from thirteen scope-resolved dependencies. They cover error parsing,
 * the aggregated use case, service selection and lookup, event loggers, user location, the init
 * repository, tokenized web view URLs and a dispatcher provider.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.home.SuperAppViewModel

internal object MainScreenViewModelDefinition : Function2<Scope, ParametersHolder, SuperAppViewModel> {
        /**
         * Named arguments tie each lookup to its parameter, so reordering the constructor's
         * parameters needs no change here.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = SuperAppViewModel(
            errorParser = scope.get(),
            aggregatedEvvoMexUseCase = scope.get(),
            setSelectedService = scope.get(),
            getTapsiPackUrl = scope.get(),
            superAppTwoTapRideSelectEventLoggerUseCase = scope.get(),
            superAppRecentDestinationSelectEventLoggerUseCase = scope.get(),
            superAppAnnouncementEventLoggerUseCase = scope.get(),
            noFavoriteSelectEventUseCase = scope.get(),
            getCurrentServiceUseCase = scope.get(),
            userLocationDataStore = scope.get(),
            superAppInitRepository = scope.get(),
            getTokenizedUrlForWebViewUseCase = scope.get(),
            coroutineDispatcherProvider = scope.get(),
        )
    }
