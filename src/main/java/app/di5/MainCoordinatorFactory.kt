package app.di5

import app.session.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainCoordinatorFactory : (Scope, ParametersHolder) -> LogoutUseCase {
    /**
     * Seventeen collaborators are resolved by parameter type in the listed order. A missing
     * definition aborts the call before LogoutUseCase is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LogoutUseCase(
            authProvider = scope.get(),
            authToken = scope.get(),
            accountManager2 = scope.get(),
            userRepository = scope.get(),
            deviceInfoStore = scope.get(),
            userStatusStore2 = scope.get(),
            paymentManager = scope.get(),
            featureFlags = scope.get(),
            rideRequestDataStore = scope.get(),
            hintsDataStore = scope.get(),
            profileStore = scope.get(),
            notificationService = scope.get(),
            rideScheduler = scope.get(),
            favoriteLocationApi = scope.get(),
            isInRideDataStore = scope.get(),
            routeStore = scope.get(),
            matomoAgent = scope.get()
        )
}
