package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.home.SuperAppViewModel

/**
 * Builds SuperAppViewModel with every dependency resolved from the scope by its declared type. The
 * parameters holder is never read, so callers need to pass nothing.
 */
internal object MainScreenViewModelDefinition : Function2<Scope, ParametersHolder, SuperAppViewModel> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = SuperAppViewModel(
            defaultErrorParser = scope.get(),
            aggregatedEvvoMexUseCase = scope.get(),
            appServiceTypeHandler = scope.get(),
            packUrlProvider = scope.get(),
            twoTapRideSelectLogger = scope.get(),
            recentDestinationSelectLogger = scope.get(),
            announcementBannerSelectLogger = scope.get(),
            noFavoriteSelectLogger = scope.get(),
            appServiceExecutor = scope.get(),
            locationSource = scope.get(),
            superAppInitRepository = scope.get(),
            superAppUrlBuilder = scope.get(),
            coroutineDispatcherProvider = scope.get(),
        )
    }
