/*
 * Builds LogoutUseCase by resolving all seventeen constructor dependencies from the Koin scope,
 * among them the executor and thread, account manager, repositories, several data stores, and
 * notification and polling helpers; parameters are ignored.
 */
package app.di5

import app.session.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogoutUseCaseDefinition : (Scope, ParametersHolder) -> LogoutUseCase {
    /**
     * Arguments are evaluated in the order written, so resolution stops at the first dependency
     * lacking a binding and nothing is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LogoutUseCase(
            useCaseExecutor = scope.get(),
            postExecutionThread = scope.get(),
            accountManager = scope.get(),
            userRepository = scope.get(),
            deviceInfoRepository = scope.get(),
            userDataStore = scope.get(),
            creditDataStore = scope.get(),
            prebookDataStore = scope.get(),
            rideRequestDataStore = scope.get(),
            hintsDataStore = scope.get(),
            profileDataStore = scope.get(),
            notificationHandler = scope.get(),
            pollingJobScheduler = scope.get(),
            favoriteLocationRepository = scope.get(),
            isInRideDataStore = scope.get(),
            tripRouteDataStore = scope.get(),
            matomoAgent = scope.get()
        )
}
